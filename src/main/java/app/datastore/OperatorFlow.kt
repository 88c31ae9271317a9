@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import app.environment.flow.OperatorFlow as EnvironmentOperatorFlow
import app.rpc.DeviceIdBlock
import app.state.NameViewModel
import app.mfa2.SwitchMfaViewModel
import app.flows.EmitDispatcher
import app.tracking.TrackingCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.flow.internal.combineInternal
import kotlin.jvm.internal.Ref

class OperatorFlow
/**
 * One flow type for several operators; [kind] selects how [source] is collected and
 * what [operand] does with the values.
 *
 * @param kind which operator this instance performs
 * @param source the upstream flow, or for kind 2 the action run before collecting
 * @param operand the operator's argument, or for kind 2 the upstream flow
 */
constructor(
        val kind: Int,
        val source: Any,
        val operand: Any) : Flow<Any?> {

    constructor(source: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit) : this(3, source, action)

    constructor(sources: Array<Flow<Any?>>, transform: suspend (Any?, Any?, Any?) -> Any?) : this(7, sources, transform)

    /**
     * Collects [source] the way [kind] asks for, passing the values on to [collector].
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(kind) {
            0 -> (source as EnvironmentOperatorFlow).collect(EmitDispatcher(2, collector, operand as PreferencesRepository))
            1 -> (source as MutableStateFlow<Any?>).collect(EmitDispatcher(8, collector, operand as NameViewModel))
            2 -> {
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit)(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (operand as Flow<Any?>).collect(collector)
            }
            3 -> {
                val cause = (source as Flow<Any?>).catchImpl(collector)
                // The action only runs when the upstream failed.
                if (cause != null) {
                    (operand as suspend FlowCollector<Any?>.(Throwable) -> Unit)(collector, cause)
                }
            }
            4 -> {
                val handleHeadThrown = Ref.BooleanRef()
                (source as Flow<Any?>).collect(TrackingCollector(handleHeadThrown, collector, operand))
            }
            5 -> {
                val shortCircuit = EmitDispatcher(11, operand, collector)
                try {
                    (source as MutableStateFlow<Any?>).collect(shortCircuit)
                } catch (e: AbortFlowException) {
                    e.checkOwnership(shortCircuit)
                }
            }
            6 -> (source as OperatorFlow).collect(EmitDispatcher(13, collector, operand))
            7 -> {
                val transform = operand as suspend (Any?, Any?, Any?) -> Any?
                collector.combineInternal(source as Array<Flow<Any?>>, { null }) { values ->
                    emit(transform(values[0], values[1], values[2]))
                }
            }
            8 -> (source as MutableStateFlow<Any?>).collect(EmitDispatcher(15, collector, operand as DeviceIdBlock))
            9 -> (source as MutableStateFlow<Any?>).collect(EmitDispatcher(16, collector, operand as SwitchMfaViewModel))
            else -> (source as OperatorFlow).collect(EmitDispatcher(18, collector, operand))
        }
    }
}
