/*
 * Saves one environment through the view model's environmentUseCase and then completes with Unit.
 * invoke builds a fresh instance through create and runs it from label 0, so each launch starts
 * the store anew. invokeSuspend is a two-state machine: label 0 starts setStoredEnvironment, and
 * label 1 handles the resume after that call suspended. Any failure from the store is rethrown by
 * getOrThrow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.environment2

import app.environment.Environment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class EnvironmentRefreshCoroutine(
    val viewModel: EnvironmentViewModel,
    val environment: Environment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Resume point of the state machine.
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val useCase = viewModel.environmentUseCase
                // Set before the call so that, if it suspends, the later resume enters branch 1
                // instead of starting the store again.
                this.label = 1
                // COROUTINE_SUSPENDED comes back only when the store suspends; otherwise its
                // result is discarded and execution falls through to return Unit.
                if (suspend { useCase.setStoredEnvironment(environment) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EnvironmentRefreshCoroutine(viewModel, environment, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as EnvironmentRefreshCoroutine).invokeSuspend(Result.success(Unit))
}
