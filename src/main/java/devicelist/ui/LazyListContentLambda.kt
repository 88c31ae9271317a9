/*
 * Fills a lazy container with device rows according to type. Type 0 casts the scope to a grid and
 * adds one interval covering all devices, whose rows come from NavRouteLambda. Any other type
 * casts it to a list and places the rows built by NavGraphLambda between a top spacer and a bottom
 * spacer.
 */
package devicelist.ui

import app.device2.DeviceItem
import app.navhost.NavRouteLambda
import app.ui.compose2.LazyListScope
import composables.ComposableLambdaWrapper
import devicescreen.DeviceListActions
import grid.LazyGridInterval
import grid.LazyGridItemSpan
import grid.LazyGridScope
import lambdas.ItemAccessor

internal class LazyListContentLambda(
    private val devices:List<DeviceItem>,
    private val actions:DeviceListActions,
    private val type:Int
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        if (type == 0) {
            val gridScope = scope as LazyGridScope
            val list = devices
            val size = list.size
            val interval = LazyGridInterval(itemSize = LazyGridItemSpan.Default, key = ItemAccessor(2, list), type = ComposableLambdaWrapper(699646206, NavRouteLambda(1, list, actions), true))
            // A single interval of size devices.size covers every device.
            gridScope.intervals.addInterval(size, interval)
        } else {
            val listScope = scope as LazyListScope
            LazyListScope.addSpacer(listScope, ListSpacer.Top)
            val size = devices.size
            val key = ItemAccessor(3, devices)
            // devices is passed both as the rows and as the list whose lastIndex decides where
            // dividers stop, so every row except the last gets a divider.
            val content = NavGraphLambda(devices, actions, devices)
            // Rows get no key here; the ItemAccessor is passed as contentType instead.
            listScope.items(size = size, key = null, contentType = key, itemContent = ComposableLambdaWrapper(-1091073711, content, true))
            LazyListScope.addSpacer(listScope, ListSpacer.Bottom)
        }
    }
}
