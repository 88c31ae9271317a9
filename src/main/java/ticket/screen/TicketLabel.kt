/*
 * Draws either a restart of TicketBadge or a 20 dp icon tinted by selection and dark theme, the
 * choice fixed by which constructor ran.
 */
package ticket.screen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.ThemeMode
import kotlin.jvm.internal.Lambda
import ticket.details.TicketBadge

class TicketLabel : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * The (text, flag, changed) constructor sets 0 and the (iconRes, selected, description) one
     * sets 1. Any value other than 0 draws the icon.
     */
    val variant: Int

    // Icon resource for the icon variant, changed flags for the badge variant
    val number: Int
    /**
     * Passed straight to TicketBadge in variant 0; in variant 1 it chooses between the selected
     * and unselected tints.
     */
    val flag: Boolean
    /**
     * Badge text in variant 0, and in variant 1 the description handed to S.s0_2.a.
     */
    val text: String

    constructor(iconRes: Int, selected: Boolean, description: String) : super(2) {
        variant = 1
        number = iconRes
        flag = selected
        text = description
    }

    constructor(text: String, flag: Boolean, changed: Int) : super(2) {
        variant = 0
        this.text = text
        this.flag = flag
        number = changed
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // Bit 0 of the stored flags is set before updateChangedFlags, and p2 is ignored.
                TicketBadge(text, flag, p1, updateChangedFlags(number or 1))
            }
            else -> {
                // 11 keeps bits 0, 1 and 3. So p2 2 gives 2 and skips while skipping, while p2 3
                // gives 3 and draws.
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val painter = painterResource(number, p1, 0)
                    // Tint: selected and dark gives selectedIconDark(), selected and light gives
                    // selectedIcon, unselected and dark gives unselectedIconDark(), and unselected
                    // and light gives unselectedIcon. Each path opens its own keyed group.
                    p1.startReplaceableGroup(550869485)
                    val tint: Long
                    if (flag) {
                        p1.startReplaceableGroup(2139256912)
                        if (ThemeMode.isDark(ThemeMode.current(p1))) {
                            p1.startReplaceableGroup(2139256963)
                            tint = AppTheme.colors(p1).selectedIconDark()
                            p1.endReplaceableGroup()
                        } else {
                            p1.startReplaceableGroup(2139257043)
                            tint = AppTheme.colors(p1).selectedIcon
                            p1.endReplaceableGroup()
                        }
                        p1.endReplaceableGroup()
                    } else {
                        p1.startReplaceableGroup(2139257116)
                        if (ThemeMode.isDark(ThemeMode.current(p1))) {
                            p1.startReplaceableGroup(2139257167)
                            tint = AppTheme.colors(p1).unselectedIconDark()
                            p1.endReplaceableGroup()
                        } else {
                            p1.startReplaceableGroup(2139257241)
                            tint = AppTheme.colors(p1).unselectedIcon
                            p1.endReplaceableGroup()
                        }
                        p1.endReplaceableGroup()
                    }
                    p1.endReplaceableGroup()
                    val modifier = Modifier.size(20.dp)
                    S.s0_2.a(painter, text, modifier, tint, p1, 392, 0)
                }
            }
        }
    }

}
