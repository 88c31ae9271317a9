package app.ui.content

import W.Composer
import W.d_2
import app.ui.compose3.PageListScreens
import app.login.ui.PasswordActionAdapter
import kotlin.jvm.internal.Lambda

/**
 * Renders a list of items either as the page list or as the page items, depending on [kind].
 */
class ItemListContentLambda(
    @JvmField val items: List<Any>,
    @JvmField val handler: PasswordActionAdapter,
    @JvmField val flags: Int,
    @JvmField val kind: Int, // 0 and 1 render the page list, any other value the page items
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val bit = this.flags or 0x01
        val token = d_2.a0(bit)
        when (kind) {
            0, 1 -> PageListScreens.renderPageList(items, handler, composer, token)
            else -> PageListScreens.renderPageItems(items, handler, composer, token)
        }
    }
}
