/*
 * Hands the stored environment to the stored function reference; every caseIndex value makes the
 * same call.
 */
package app.environment2

import app.device.dashboard.FunctionReferenceAdapter
import app.environment.Environment

class InvokeActionLambda(
    val invokeAction: FunctionReferenceAdapter,
    val invokeArgument: Environment,
    val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> invokeAction.invoke(invokeArgument)
            else -> invokeAction.invoke(invokeArgument)
        }
    }
}
