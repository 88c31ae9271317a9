/*
 * Defines reusable composables for dashboard sections. Two of them lay out a list of card
 * composables, one as a spaced column and one as a grid. The other two show loading states: a
 * centred spinner and a padded placeholder bar.
 */
package app.support2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.util.ItemGrid
import dimens.AppDimensions
import app.common.util.addVerticalSpacer
import app.loading.LoadingIndicator
import app.loading.LoadingPlaceholder

internal val DashboardCardColumn: @Composable (List<@Composable () -> Unit>) -> Unit = { cardList ->
    cardList.forEachIndexed { index, card ->
        card()
        // Medium spacing goes only between cards, never after the last, so n cards get n−1
        // spacers.
        if (index < cardList.lastIndex) {
            addVerticalSpacer(AppDimensions.current.spacingMedium)
        }
    }
}

/**
 * Passes the card count and medium spacing twice to ItemGrid, which draws the card at each index.
 */
internal val DashboardCardGrid: @Composable (List<@Composable () -> Unit>) -> Unit = { cardList ->
    ItemGrid(
        cardList.size,
        AppDimensions.current.spacingMedium,
        AppDimensions.current.spacingMedium,
        null,
    ) { index ->
        cardList[index]()
    }
}

/**
 * An 80dp square box centres a 32dp-wide indicator inside it.
 */
internal val DashboardLoadingIndicator: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.size(80.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(
            modifier = Modifier.width(32.dp)
        )
    }
}

/**
 * A 60dp-tall box whose padding leaves room for the 28dp placeholder bar.
 */
internal val DashboardLoadingPlaceholder: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .height(60.dp)
            .padding(
                horizontal = AppDimensions.current.spacingLarge,
                vertical = AppDimensions.current.spacingMedium
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LoadingPlaceholder(
            modifier = Modifier.height(28.dp)
        )
    }
}
