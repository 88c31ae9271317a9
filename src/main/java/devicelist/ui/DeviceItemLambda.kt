/*
 * Draws one divider item, spaced by the current dividerSpacing dimension, unless the composer
 * allows the group to be skipped. Both type values run the same steps, so DEFAULT and ALTERNATE
 * differ only as instances.
 */
package devicelist.ui

import app.ui.compose2.LazyItemScope
import dimens.AppDimensions
import divider.DividerHelper
import runtime.Composer
import runtime.ComposerImpl

internal class DeviceItemLambda(val type:Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (type == 0) {
            // The divider is skipped only when the masked change bits equal 16 and the composer is
            // skipping. For changed = 0x10 the mask gives 16, so it may skip; for 0x11 the mask
            // gives 17, so the divider is drawn.
            if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                DividerHelper.draw(spacing = AppDimensions.current(composer).dividerSpacing, composer, 0)
            }
        } else if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            DividerHelper.draw(spacing = AppDimensions.current(composer).dividerSpacing, composer, 0)
        }
    }

    companion object {
        val DEFAULT = DeviceItemLambda(0)
        val ALTERNATE = DeviceItemLambda(1)
    }
}
