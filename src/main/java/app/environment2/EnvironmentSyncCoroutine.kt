/*
 * Saves an environment through the view model's environmentUseCase. If the view model's current
 * serverUrls value does not contain it, the block also adds it as a custom environment. It runs
 * the same label-driven state machine as the refresh block, with a third state. Label 1 resumes
 * after the store and goes on to the membership check, and label 2 resumes after the add and
 * returns at once. With serverUrls holding [A, B], syncing C stores and adds C, while syncing A
 * only stores it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.environment2

import app.environment.Environment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class EnvironmentSyncCoroutine(
    val viewModel: EnvironmentViewModel,
    val environment: Environment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Resume point of the state machine.
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedInternal = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val useCase = viewModel.environmentUseCase
                this.label = 1
                if (suspend { useCase.setStoredEnvironment(environment) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspendedInternal) {
                    return coroutineSuspendedInternal
                }
            }
            // A resume after a suspended store falls through to the membership check below, just
            // as a store that did not suspend does.
            1 -> result.getOrThrow()
            // Resumed after addCustomEnvironment suspended; the add is finished, so only the
            // return is left.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An environment not listed yet is added to the custom environments.
        if (!viewModel.serverUrls.value.contains(environment)) {
            this.label = 2
            val repository = viewModel.environmentUseCase
            val outcome = suspend { repository.addCustomEnvironment(environment) }.startCoroutineUninterceptedOrReturn(this)
            // The inner if turns any non-suspended result into Unit, so this test is true exactly
            // when outcome is COROUTINE_SUSPENDED.
            if ((if (outcome !== coroutineSuspendedInternal) Unit else outcome) === coroutineSuspendedInternal) {
                return coroutineSuspendedInternal
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EnvironmentSyncCoroutine(viewModel, environment, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as EnvironmentSyncCoroutine).invokeSuspend(Result.success(Unit))
}
