/*
 * Registers a streaming procedure on the owner's WAMP session each time this action is invoked,
 * using the credentials string as the procedure name and the stream handler, wrapped as a
 * TriFunction, as the endpoint. The two optional policies supply the register options. When
 * registration completes, the completion consumer receives the credentials, the RpcLambda that
 * records the registration and the onRegistered action.
 */
package app.rpc

import actions.ActionLambda
import adapters.CompletionConsumer
import handlers.StreamHandler
import io.crossbar.autobahn.wamp.interfaces.TriFunction
import io.crossbar.autobahn.wamp.types.InvocationDetails
import io.crossbar.autobahn.wamp.types.RegisterOptions
import kotlin.jvm.internal.Lambda
import lambdas.CompletionLambda
import lambdas.InvocationLambda

class RegisterStreamingAction(
    val owner: RpcClient,
    val credentials: String,
    val options: MatchPolicy?,
    val secondaryOptions: InvokePolicy?,
    val onRegistered: ActionLambda,
    val handler: StreamHandler,
    val onDone: ActionLambda
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        RpcClient.log("RPC register for streaming with credentials: $credentials")
        val session = owner.session
        // Without a session this call only logs; nothing is registered and no callback is
        // attached.
        if (session != null) {
            // Case 0 stores the resulting Registration under "streaming" in the owner's registry
            // and then runs onDone.
            val onRegistration = RpcLambda(0, owner, onDone)
            val invocation = InvocationLambda(handler, 13)
            val future = session.register(
                credentials,
                TriFunction<List<Any>, Map<String, Any>, InvocationDetails, Any?>(invocation::invoke),
                RegisterOptions(
                    options?.value,
                    secondaryOptions?.value
                )
            )
            future.whenCompleteAsync(
                CompletionConsumer(CompletionLambda(credentials, onRegistration, onRegistered, 6), 3)
            )
        }
    }
}
