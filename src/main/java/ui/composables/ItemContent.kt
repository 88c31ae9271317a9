/*
 * Renders one Compose element for a nullable string, with the layout chosen by an integer variant.
 * Variants 0, 1, 4, 5 and every unlisted value assert non-null text, so null text there throws
 * NullPointerException. Variants 3 and 6 emit nothing when text is null. Variant 2 draws a vector
 * icon with the text as its content description.
 */
package ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import dimens.AppDimensions
import typography.AppTypography

/**
 * Text or icon content for [text], chosen by [variant].
 */
internal class ItemContent(private val text: String?, private val variant: Int) {
    /**
     * Must be called from a composable context; each call emits at most one element.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // Inserts text as the format argument of a string resource looked up by a numeric
                // id.
                Text(
                    text = stringResource(2131820966, text!!),
                )
            }

            1 -> {
                Text(
                    text = text!!,
                    modifier = Modifier.padding(AppDimensions.dimensions.spacing),
                    color = AppTheme.colors.primaryText,
                    style = AppTypography.typography.bodyStyle,
                )
            }

            2 -> {
                // The builder adds no paths, so it produces an empty 24 by 24 vector that draws
                // nothing and is rebuilt on every recomposition. A null text leaves the icon
                // without an accessibility description.
                Icon(
                    imageVector = ImageVector.Builder(
                        name = "BlankThumb",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).build(),
                    contentDescription = text,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                )
            }

            3 -> {
                if (text != null) {
                    Text(
                        text = text,
                        color = AppTheme.colors.secondaryText,
                        style = AppTypography.typography.bodyStyle,
                    )
                }
            }

            4 -> {
                // Kept to one line with an ellipsis, unlike variant 5, which wraps across lines.
                Text(
                    text = text!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.typography.bodyStyle,
                )
            }

            5 -> {
                Text(
                    text = text!!,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.secondaryText,
                    style = AppTypography.typography.bodyStyle,
                )
            }

            6 -> {
                if (text != null) {
                    Text(
                        text = text,
                        color = AppTheme.colors.primaryText,
                        style = AppTypography.typography.labelStyle,
                    )
                }
            }

            else -> {
                // Every variant outside 0 to 6, negative values included, lands here and uses the
                // title style.
                Text(
                    text = text!!,
                    color = AppTheme.colors.primaryText,
                    style = AppTypography.typography.titleStyle,
                )
            }
        }
    }
}
