/*
 * Returns a composable lambda instead of drawing directly, so the caller chooses where the card is
 * composed. The lambda draws a surface-colored box, clipped to corners of 28 percent of its
 * shorter side, around a centered column of icon, title, optional subtitle and an end-aligned row
 * of actions. Each nullable resource id hides its element when null, but both click callbacks must
 * be passed even when their action is absent.
 */
package ui.knowledgebase

import app.ui.theme.AppTheme
import app.collect.HorizontalSpacer
import app.collect.VerticalSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Rounded card with an icon, a title, an optional subtitle and up to two text actions.
 */
fun messageCardContent(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int?,
    primaryActionRes: Int?,
    onPrimaryAction: () -> Unit,
    secondaryActionRes: Int?,
    onSecondaryAction: () -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(28))
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied inside the clipped box, so the surface color also fills the padded
        // margin.
        Column(
            modifier = Modifier.padding(AppTheme.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative icon with no content description; heightIn caps it at 30 dp without
            // enlarging smaller drawables.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.heightIn(max = 30.dp),
                tint = AppTheme.colors.onSurface
            )
            VerticalSpacer(AppTheme.spacing.medium)
            Text(
                text = stringResource(titleRes),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleMedium
            )
            // This gap is added even without a subtitle, so the actions then sit a small space
            // below the title.
            VerticalSpacer(AppTheme.spacing.small)
            if (subtitleRes != null) {
                Text(
                    text = stringResource(subtitleRes),
                    color = AppTheme.colors.onSurfaceVariant,
                    style = AppTheme.typography.bodyMedium
                )
                // With a subtitle, the space from title to actions becomes small plus the subtitle
                // plus extra-small.
                VerticalSpacer(AppTheme.spacing.extraSmall)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                if (primaryActionRes != null) {
                    CardTextButton(primaryActionRes, onPrimaryAction)
                }
                if (secondaryActionRes != null) {
                    // The spacer sits in the secondary branch, so a lone secondary action still
                    // gets a medium gap before it at the row's right edge.
                    HorizontalSpacer(AppTheme.spacing.medium)
                    CardTextButton(secondaryActionRes, onSecondaryAction)
                }
            }
        }
    }
}
