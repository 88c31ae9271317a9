/*
 * Draws four rows in a fixed order: phone, email, copy support contact and version. Each row is an
 * EmailUtils.ActionTextField whose title is built from a string resource id, with a d_2.R call
 * between consecutive rows. The scope argument is never read.
 */
package app.feedback

import androidx.compose.runtime.Composer
import app.executor2.EmailUtils
import app.viewmodel.CcActionFunction

internal class SettingsSectionLambda(
    private val phoneValue: String,
    private val onPhone: CcActionFunction,
    private val emailValue: String,
    private val onEmail: CcActionFunction,
    private val onCopy: CcActionFunction,
    private val versionValue: String,
    private val onVersion: CcActionFunction,
) : Function3<D.x_2, Composer, Int, Unit> {
    override fun invoke(scope: D.x_2, composer: Composer, changed: Int) {
        // Infix calls bind left to right, so this reads ((changed and 0x51) xor 0x10) != 0. With
        // changed = 0x10 and a skipping composer nothing is redrawn, while changed = 0x11 gives
        // 0x01 and redraws the rows.
        if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
            EmailUtils.ActionTextField(
                E2.B_2.a0(composer, R.string.data_eraser_original),
                phoneValue,
                onPhone,
                composer,
                0,
            )
            com.google.common.util.concurrent.d_2.R(composer, 0)
            EmailUtils.ActionTextField(
                E2.B_2.a0(composer, R.string.email_verification_description),
                emailValue,
                onEmail,
                composer,
                0,
            )
            com.google.common.util.concurrent.d_2.R(composer, 0)
            // Unlike the other rows, both texts here come from resource ids, and no captured value
            // is shown.
            EmailUtils.ActionTextField(
                E2.B_2.a0(composer, R.string.copy_support_contact),
                E2.B_2.a0(composer, R.string.copy_support_contact_description),
                onCopy,
                composer,
                0,
            )
            com.google.common.util.concurrent.d_2.R(composer, 0)
            EmailUtils.ActionTextField(
                E2.B_2.a0(composer, R.string.application_claim),
                versionValue,
                onVersion,
                composer,
                0,
            )
        } else {
            // Lets Compose keep the rows it emitted last time when the flags allow skipping.
            composer.skipToGroupEnd()
        }
    }
}
