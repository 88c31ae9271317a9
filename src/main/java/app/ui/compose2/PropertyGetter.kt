/*
 * A receiver-bound property reference whose get() reads a value directly. For kinds 0 to 4 it
 * returns the value of the receiver cast to a Compose State. For any other kind it returns the
 * receiver's simple class name. The getter and computeReflected go through Kotlin reflection, and
 * invoke forwards to get.
 */
package app.ui.compose2

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

class PropertyGetter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?
) : PropertyReference0(receiver, owner, name, signature, flags) {
    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?>
        get() {
            val property = getReflected() as KProperty0<Any?>
            return property.getter
        }

    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

    override fun invoke(): Any? {
        return this.get()
    }

    override fun get(): Any? {
        when (kind) {
            // Kinds 0 to 4 throw ClassCastException if the receiver is not a State.
            0 -> return (receiver as androidx.compose.runtime.State<*>).value
            1 -> return (receiver as androidx.compose.runtime.State<*>).value
            2 -> return (receiver as androidx.compose.runtime.State<*>).value
            3 -> return (receiver as androidx.compose.runtime.State<*>).value
            4 -> return (receiver as androidx.compose.runtime.State<*>).value
        }
        return receiver.javaClass.simpleName
    }
}
