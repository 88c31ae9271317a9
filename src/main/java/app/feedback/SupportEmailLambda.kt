/*
 * Restarts EmailUtils.EmailFormRow with its ten captured arguments in declaration order and
 * ignores the p2 flags passed in.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.executor2.EmailUtils
import app.viewmodel.CcActionFunction

internal class SupportEmailLambda(
    private val showPhone: Boolean,
    private val showEmailOption: Boolean,
    private val phone: String,
    private val onPhone: CcActionFunction,
    private val isEnabled: Boolean,
    private val email: String,
    private val onEmail: CcActionFunction,
    private val onSelect: SelectOptionHandler,
    private val startPadding: Float,
    private val endPadding: Float,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the captured changed value feeds the flags, with bit 0 set first. So changed = 0
        // becomes updateChangedFlags(1), which forces the row to run.
        val a0 = updateChangedFlags(changed or 1)
        EmailUtils.EmailFormRow(
            showPhone, showEmailOption,
            phone, onPhone, isEnabled, email, onEmail, onSelect,
            startPadding, endPadding,
            p1, a0
        )
    }
}
