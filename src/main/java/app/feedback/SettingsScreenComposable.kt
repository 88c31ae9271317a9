/*
 * Replays a call to EmailUtils.settingsScreen with the captured title, subtitle, icon, styles and
 * start and end padding. Named arguments bind each stored field to its parameter by name rather
 * than by position.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.executor2.EmailUtils
import app.viewmodel.CcActionFunction

internal class SettingsScreenComposable(
    private val title: String,
    private val titleStyle: CcActionFunction,
    private val subtitle: String,
    private val subtitleStyle: CcActionFunction,
    private val body: CcActionFunction,
    private val icon: String,
    private val iconStyle: CcActionFunction,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed value given to invoke is unused. settingsScreen receives the stored mask
        // with its lowest bit set, after updateChangedFlags.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        EmailUtils.settingsScreen(
            title = title,
            titleStyle = titleStyle,
            subtitle = subtitle,
            subtitleStyle = subtitleStyle,
            body = body,
            icon = icon,
            iconStyle = iconStyle,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd,
            composer = composer,
            changed = updatedFlags,
        )
    }
}
