/*
 * Provides one shared composable callable that fills a lazy list item with a vertical spacer sized
 * from the current spacing dimension.
 */
package app.compose2

import androidx.compose.runtime.Composable
import app.collect.VerticalSpacer
import dimens.AppDimensions
import androidx.compose.foundation.lazy.LazyItemScope

internal class ItemLambda {
    companion object {
        val instance = ItemLambda()
    }

    @Composable
    operator fun invoke(item: LazyItemScope) {
        VerticalSpacer(AppDimensions.current().spacing)
    }
}
