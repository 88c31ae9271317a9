package app.ticketlist

import dimens.AppDimensions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * TicketItemLambda.kt
 *
 * Lazy list item that draws a divider using a value from the app dimensions.
 */
val TicketItemLambda: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(thickness = AppDimensions.current().dividerThickness)
}
