/*
 * Replays a render call: the lambda keeps the six values it was built with and, each time it is
 * invoked with a Composer, passes them back to StringResources.render.
 */
package app.compose

import A7.ActionRenderer
import E2.StringResources
import W.ComposeUtils
import W.Composer
import i0.ColorScheme
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes the composable with the captured arguments.
 */
class ComposeContentLambda(
    @JvmField val modifier: ColorScheme,
    @JvmField val label: String,
    @JvmField val style: Int,
    @JvmField val weight: Float,
    @JvmField val action: ActionRenderer,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; the call sets the lowest bit of the captured
        // changedFlags and passes the result through ComposeUtils.updateChangedFlags.
        StringResources.render(
            modifier,
            label,
            style,
            weight,
            action,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1)
        )
    }
}
