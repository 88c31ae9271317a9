/*
 * Replays one of three composable calls built from a flag, a block, a value named uri and two
 * ints. Each constructor fixes kind, and invoke casts block and uri back to that constructor's
 * parameter types. Kind 0 calls ScreenHost.UriContent, kind 1 calls StringResources.ContentButton,
 * and any other kind calls ScreenHost.TextButtonRow.
 */
package app.ui.compose

import android.net.Uri
import app.resources.StringResources
import app.screens.ScreenHost

class UriComposeLambda : (W.l_2, Int) -> Unit {
    val kind: Int
    val block: Any?
    val title: Boolean
    val uri: Any?
    val enabled: Int
    val changed: Int

    constructor(block: () -> Unit, title: Boolean, uri: e0.a_2, enabled: Int, changed: Int) {
        kind = 1
        this.block = block
        this.title = title
        this.uri = uri
        this.enabled = enabled
        this.changed = changed
    }

    constructor(uri: String, title: Boolean, block: () -> Unit, enabled: Int, changed: Int) {
        kind = 2
        this.uri = uri
        this.title = title
        this.block = block
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * Kind 0 stores a block that takes the nullable Uri.
     */
    constructor(title: Boolean, uri: Uri?, enabled: Int, block: (Uri?) -> Unit, changed: Int) {
        kind = 0
        this.title = title
        this.uri = uri
        this.enabled = enabled
        this.block = block
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: W.l_2, changedParam: Int) {
        when (kind) {
            0 -> {
                val flags = W.d_2.a0(changed or 1)
                ScreenHost.UriContent(title, uri as Uri?, enabled, block as (Uri?) -> Unit, composer, flags)
            }
            1 -> {
                // Kinds 1 and 2 build flags from enabled with its low bit set, so 4 becomes 5, and
                // pass changed through unchanged as the last argument; kind 0 does the reverse.
                val flags = W.d_2.a0(enabled or 1)
                StringResources.ContentButton(block as () -> Unit, title, uri as e0.a_2, composer, flags, changed)
            }
            else -> {
                val flags = W.d_2.a0(enabled or 1)
                ScreenHost.TextButtonRow(uri as String, title, block as () -> Unit, composer, flags, changed)
            }
        }
    }
}
