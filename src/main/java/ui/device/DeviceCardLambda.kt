/*
 * Two composable lambdas draw the same confirmation row: a check icon, a gap, then a label, with a
 * vertical spacer above and below. fixedSizeContent uses hard-coded padding, gap, font size and
 * weight. themedContent reads the padding, gap and text style from the AppDimensions and
 * AppTypography composition locals, so it follows whatever values the surrounding theme provides.
 * Both use the theme's content colour for the icon and its text colour for the label. Both take
 * the label from the same numeric string resource id.
 */
package ui.device

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.dashboard.VerticalSpacer
import dimens.AppDimensions
import app.layout.HorizontalDivider
import app.ui.theme.AppTheme
import typography.AppTypography

object DeviceCardLambda {
    val fixedSizeContent: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            VerticalSpacer()
            Row(modifier = Modifier.padding(12.dp)) {
                // contentDescription is null, so accessibility services skip the icon and the
                // label text carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = AppTheme.colors.contentColor
                )
                HorizontalDivider(8.dp)
                // The explicit 16sp semibold ignores the theme typography, unlike the themed
                // variant.
                Text(
                    text = stringResource(2131821082),
                    color = AppTheme.colors.textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            VerticalSpacer()
        }
    }

    val themedContent: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(horizontal = AppDimensions.current.horizontalPadding)) {
            VerticalSpacer()
            Row(modifier = Modifier.padding(AppDimensions.current.contentPadding)) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp),
                    tint = AppTheme.colors.contentColor
                )
                HorizontalDivider(AppDimensions.current.iconSpacing)
                // The style from the typography local replaces the explicit font size and weight
                // used in the fixed variant.
                Text(
                    text = stringResource(2131821082),
                    color = AppTheme.colors.textColor,
                    style = AppTypography.current.body
                )
            }
            VerticalSpacer()
        }
    }
}
