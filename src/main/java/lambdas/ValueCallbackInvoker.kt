package lambdas

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

/**
 * No-arg lambda that passes the current value of [source] to [callback].
 * Kind 0 passes a list value only when it is non-empty, otherwise null.
 */
class ValueCallbackInvoker(
    val callback: Function1<Any?, Unit>,
    val source: MutableState<*>,
    val kind: Int,
) : Function0<Unit>, Lambda<Unit>(0) {

    constructor(
        source: MutableState<*>,
        callback: Function1<Any?, Unit>,
    ) : this(callback, source, 0)

    override fun invoke() {
        when (kind) {
            0 -> callback(nonEmpty(source.value as List<*>?))
            1 -> read()
            2 -> read()
            3 -> read()
            else -> read()
        }
    }

    private fun read() {
        callback(source.value)
    }

    private fun nonEmpty(list: List<*>?): List<*>? =
        list?.takeIf { it.isNotEmpty() }
}
