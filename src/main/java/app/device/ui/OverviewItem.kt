/*
 * Holds small UI helpers for device details: a two-text greeting, a bordered card wrapper, an
 * index-range check, a border factory, and the mapping from OverviewDto to DeviceDetails.
 * ActionIcon gets its border from createBorder. toUiModel turns the raw boot time into a short
 * uptime string built from unit suffixes that the caller supplies.
 */
package app.device.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import app.ui.theme.AppTheme
import com.solvira.device.data.model.OverviewDto
import app.device.details.ConnectionInfo
import app.device.details.DeviceDetails
import extensions.orDefault
import extensions.orFalse
import app.ui.theme.AppDimens
import typography.AppTypography
import java.util.Date

abstract class OverviewItem() {
    @JvmField
    val variant: Int = 2

    abstract fun describe(): String

    /**
     * Only the initializer sets variant, to 2, so toString returns describe() for every subclass.
     */
    override fun toString(): String = when (variant) {
        2 -> describe()
        else -> super.toString()
    }
}

@Composable
fun UserGreeting(
    modifier: Modifier,
    userName: String,
    infoColor: Float,
) {
    Column(modifier) {
        // The first resource is formatted with userName as its argument; the second takes none.
        Text(
            stringResource(2131820674, userName),
            color = AppTheme.current.onSurface,
            style = AppTypography.current.headline,
        )
        // infoColor sets the gap height in dp between the two texts.
        Spacer(Modifier.height(infoColor.dp))
        Text(
            stringResource(2131820675),
            color = AppTheme.current.onSurfaceVariant,
            style = AppTypography.current.subtitle,
        )
    }
}

@Composable
fun ActionIcon(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier,
        RoundedCornerShape(AppTheme.spacing.cornerRadius),
        CardColors(
            AppTheme.current.surface,
            AppTheme.current.onSurface,
            AppTheme.current.surfaceDisabled,
            AppTheme.current.onSurfaceDisabled
        ),
        border = createBorder(
            AppTheme.spacing.borderWidth.value,
            AppTheme.current.outline
        ),
        content = content,
    )
}

/**
 * A range whose start equals toIndex passes. 3.checkFromToIndex(2, 5) clears the bounds test, then
 * throws IllegalArgumentException because 3 > 2.
 */
internal fun Int.checkFromToIndex(toIndex: Int, size: Int) {
    if (this < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $this, toIndex: $toIndex, size: $size")
    }
    if (this > toIndex) {
        throw IllegalArgumentException("fromIndex: $this > toIndex: $toIndex")
    }
}

fun createBorder(width: Float, color: Color): BorderStroke {
    return BorderStroke(width.dp, SolidColor(color))
}

internal fun OverviewDto.toUiModel(
    dayInitialString: String,
    hourInitialString: String,
    minuteInitialString: String
): DeviceDetails {
    val modelForCharClass = system?.model.orDefault(null)
    val serialNumberForAny = system?.serialNumber.orDefault(null)
    val osName = os?.name.orDefault(null)
    val domain = system?.domain.orDefault(null)
    val lastLoginForString = os?.lastLogin.orDefault(null)
    val lastBootTime = os?.lastBootTime
    var strBuilder = ""
    if (lastBootTime != null) {
        try {
            // The boot time is in seconds; appending "000" turns it into milliseconds.
            val bootMillis = ((lastBootTime.toLong()).toString() + "000").toLong()
            val bootDate = Date(bootMillis)
            // For 93784 elapsed seconds this gives 1563 minutes, 26 hours and 1 day, so hoursPart
            // is 2, minutesPart is 3 and the text reads "1d 2h 3m" with suffixes d, h and m. Less
            // than a minute, or a boot time in the future, leaves the text empty.
            val seconds = (Date().time - bootDate.time) / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val hoursPart = hours % 24
            val minutesPart = minutes % 60
            var text = if (days > 0L) "$days$dayInitialString" else ""
            if (hoursPart > 0L) {
                // trim drops the leading space when the earlier parts are empty, so 0 days and 2
                // hours give "2h".
                text = "$text $hoursPart$hourInitialString".trim()
            }
            strBuilder = if (minutesPart > 0L) "$text $minutesPart$minuteInitialString".trim() else text
        } catch (e: Exception) {
            strBuilder = ""
        }
    }
    // Only the first private address is kept.
    val privateIps = network?.privateIps?.firstOrNull().orDefault("-")
    val publicIp = network?.publicIp.orDefault(null)
    val booleanOrFalse = remoteConnections?.ninjaConnect.orFalse()
    // DeviceDetails is filled positionally, with the uptime text sixth and the connection flag
    // wrapped in ConnectionInfo.
    return DeviceDetails(modelForCharClass, serialNumberForAny, osName, domain, lastLoginForString, strBuilder, privateIps, publicIp, ConnectionInfo(booleanOrFalse))
}
