package lambdas

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

/**
 * No-arg lambda that returns a value derived from [items].
 */
class ValueSupplier(
    val kind: Int,
    val items: List<*>,
) : Function0<Any?>, Lambda<Any?>(0) {

    override fun invoke(): Any? =
        when (kind) {
            0 -> mutableStateOf(items)
            1 -> mutableStateOf(items)
            2 -> items[2] as Int
            else -> items
        }
}
