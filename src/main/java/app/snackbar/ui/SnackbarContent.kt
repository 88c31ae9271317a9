package app.snackbar.ui

import androidx.compose.ui.graphics.Color

/**
 * What the main scaffold's snackbar shows: the title (its own, else the status's default), the message text, the
 * status icon and colour, and the action run when it is tapped.
 */
class SnackbarContent(
    val titleRes: Int?,
    val description: String?,
    val iconRes: Int,
    val defaultTitleRes: Int,
    val color: Color,
    val action: (() -> Unit)?,
)
