/*
 * Adapts a stored callback to a no-argument function; invoke calls it directly unless the variant
 * is 4, which the String constructor sets and which requires a one-argument callback.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ActionInvoker private constructor(
    @JvmField val variant: Int,
    @JvmField val action: Function<*>
) : Lambda<Unit>(0), Function0<Unit> {

    constructor(variant: Int, action: () -> Unit) : this(variant, action as Function<*>)

    constructor(action: (String) -> Unit) : this(4, action)

    override fun invoke() {
        when (variant) {
            // Variant 4 holds a text callback and passes it an empty string.
            4 -> (action as (String) -> Unit).invoke("")
            else -> (action as () -> Unit).invoke()
        }
    }
}
