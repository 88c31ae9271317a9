package app.compose2

import androidx.compose.runtime.Composable
import app.common.util.DividerHelper
import dimens.AppDimensions
import app.ui.compose2.LazyItemScope

internal class ItemLambda {
    companion object {
        val instance = ItemLambda()
    }

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The item scope is unused. Only a vertical spacer of the theme spacing is drawn.
        DividerHelper.VerticalSpacer(AppDimensions.current().spacing)
    }
}
