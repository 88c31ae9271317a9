/*
 * Builds composable lambdas that lay out dashboard cards and tags. Callers pass a list of card
 * composables, and each builder returns a lambda that draws one card by index, one card wrapped in
 * an NCard, or the whole list as a spaced column. The tag builder returns FlowRow content that
 * draws each string as a bordered, rounded chip.
 */
package app.support2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.AppDimensions
import app.dashboard.VerticalSpacer
import app.layout2.NCard
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import typography.AppTypography

/**
 * Looks up the card by position when called, so an index outside 0..lastIndex throws
 * IndexOutOfBoundsException.
 */
internal fun cardAtIndex(cards: ArrayList<@Composable () -> Unit>): @Composable (Int) -> Unit = { index ->
    cards[index]()
}

/**
 * Same lookup as cardAtIndex, but the card is drawn inside an NCard container.
 */
internal fun cardInNCard(cards: ArrayList<@Composable () -> Unit>): @Composable (Int) -> Unit = { index ->
    NCard {
        cards[index]()
    }
}

/**
 * Runs in ColumnScope but still opens its own top-aligned, start-aligned Column around the cards.
 */
internal fun cardColumn(cards: ArrayList<@Composable () -> Unit>): @Composable ColumnScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        cards.forEachIndexed { index, card ->
            card()
            // Puts a spacer only between cards, so three cards get two spacers and an empty list
            // draws nothing.
            if (index < cards.lastIndex) {
                VerticalSpacer(modifier = Modifier.padding(horizontal = AppDimensions.current.spacingSmall))
            }
        }
    }
}

/**
 * Modifier order shapes the chip: the bottom padding comes before the background, so the gap lies
 * outside the chip, while the padding after the border insets the text inside it.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun tagFlowRow(tags: ArrayList<String>): @Composable FlowRowScope.() -> Unit = {
    tags.forEach { tag ->
        Box(
            modifier = Modifier
                .padding(bottom = AppDimensions.current.spacingMedium)
                .background(
                    color = AppTheme.current.backgroundSecondary,
                    shape = RoundedCornerShape(AppDimens.current.cornerRadius)
                )
                .border(
                    width = 1.dp,
                    color = AppTheme.current.borderPrimary,
                    shape = RoundedCornerShape(AppDimens.current.cornerRadius)
                )
                .padding(AppDimensions.current.spacingExtraSmall),
            contentAlignment = Alignment.TopStart
        ) {
            // Each tag string is shown as given, in the secondary text colour.
            Text(
                text = tag,
                color = AppTheme.current.textSecondary,
                style = AppTypography.current.bodySmall
            )
        }
    }
}
