/*
 * Both branches share the same skip check and the same render call, and only the index read
 * differs. A missing item emits nothing and raises no error.
 */
package app.ui.content

import U5.DeviceItem
import W.Composer
import W.ComposerImpl
import app.login.ui.PasswordActionAdapter
import kotlin.jvm.internal.Lambda
import app.support2.ErrorStateContent

/**
 * Renders one item of the list, if present: the first one for kind 0, the second one otherwise.
 */
class ItemsContentLambda(
    @JvmField val items: List<DeviceItem>,
    @JvmField val handler: PasswordActionAdapter,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
        0 -> {
            // When (flags and 0x0B) == 2 and the composer is skipping, the group is skipped: flags
            // = 2 may skip, while flags = 3 always renders.
            if (flags and 0x0B == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val item = items.firstOrNull()
                if (item != null) {
                    ErrorStateContent.render(null, item, handler, composer, 0, 1)
                }
            }
        }
        else -> {
            if (flags and 0x0B == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // getOrNull(1) returns null for lists shorter than two, so a one-item list renders
                // nothing here; an empty list renders nothing for any kind.
                val item = items.getOrNull(1)
                if (item != null) {
                    ErrorStateContent.render(null, item, handler, composer, 0, 1)
                }
            }
        }
        }
    }
}
