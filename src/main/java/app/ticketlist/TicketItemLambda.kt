package app.ticketlist

import dimens.AppDimensions
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * TicketItemLambda.kt
 *
 * Lazy list item that draws a divider using a value from the app dimensions.
 */
val TicketItemLambda: @Composable LazyItemScope.() -> Unit = {
    Divider(AppDimensions.current().dividerThickness)
}
