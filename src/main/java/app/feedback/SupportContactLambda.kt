/*
 * Restarts EmailUtils.SupportContactRow with its seven captured arguments in declaration order. It
 * forwards the composer and ignores the incoming p2 flags.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.executor2.EmailUtils
import app.viewmodel.CcActionFunction
import app.navigation3.NavigationAction

internal class SupportContactLambda(
    private val label: String,
    private val navigate: NavigateToPageLambda,
    private val onCall: CcActionFunction,
    private val onCopy: CcActionFunction,
    private val enabled: Boolean,
    private val navigation: NavigationAction,
    private val spacing: Float,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 0 before updateChangedFlags makes the row run again rather than skip; for
        // example, changed = 0x30 becomes 0x31.
        val a0 = updateChangedFlags(changed or 1)
        EmailUtils.SupportContactRow(
            label,
            navigate,
            onCall,
            onCopy,
            enabled,
            navigation,
            spacing,
            p1,
            a0
        )
    }
}
