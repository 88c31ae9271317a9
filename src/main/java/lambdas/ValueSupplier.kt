package lambdas

import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils
import runtime.EmptyComposerValue

/**
 * No-arg lambda that returns a value derived from [items].
 */
class ValueSupplier(
    val kind: Int,
    val items: List<*>,
) : Function0<Any?>, Lambda<Any?>(0) {

    override fun invoke(): Any? =
        when (kind) {
            0 -> ComposeUtils.mutableStateOf(items, EmptyComposerValue.instance)
            1 -> ComposeUtils.mutableStateOf(items, EmptyComposerValue.instance)
            2 -> items[2] as Int
            else -> items
        }
}
