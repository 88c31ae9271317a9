/*
 * Zero-argument function object, shared as one instance, that always returns true.
 */
package animation

import kotlin.jvm.internal.Lambda

object TrueSupplier : Lambda<Boolean>(0), Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return true
    }
}
