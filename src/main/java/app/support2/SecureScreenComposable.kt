/*
 * Composable lambda that renders a content card through either ContentCardDispatch or
 * ContentCardRow. The choice depends on the caseIndex fixed at construction. Both receive the same
 * card type and support contact info, the primary and secondary visibility flags with their click
 * adapters, and two password adapters.
 */
package app.support2

import androidx.compose.runtime.Composer
import app.dashboard.ContentCardDispatch
import app.dashboard.ContentCardRow
import app.login.ui.PasswordActionAdapter
import app.mfa2.FunctionReferenceAdapter
import app.support.SupportContactInfo

class SecureScreenComposable(
    private val contentCardType: ContentCardType,
    private val supportContactInfo: SupportContactInfo,
    private val showPrimary: Boolean,
    private val onPrimaryClick: FunctionReferenceAdapter,
    private val showSecondary: Boolean,
    private val onSecondaryClick: FunctionReferenceAdapter,
    private val primaryAdapter: PasswordActionAdapter,
    private val secondaryAdapter: PasswordActionAdapter,
    private val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only caseIndex 0 selects ContentCardDispatch. Any other value falls through to
        // ContentCardRow, so 1 and -1 both render the row.
        when (caseIndex) {
            0 -> ContentCardDispatch(
                card = contentCardType,
                contactInfo = supportContactInfo,
                showPrimary = showPrimary,
                onPrimaryClick = onPrimaryClick,
                showSecondary = showSecondary,
                onSecondaryClick = onSecondaryClick,
                primaryAdapter = primaryAdapter,
                secondaryAdapter = secondaryAdapter,
            )
            else -> ContentCardRow(
                card = contentCardType,
                contactInfo = supportContactInfo,
                showPrimary = showPrimary,
                onPrimaryClick = onPrimaryClick,
                showSecondary = showSecondary,
                onSecondaryClick = onSecondaryClick,
                primaryAdapter = primaryAdapter,
                secondaryAdapter = secondaryAdapter,
            )
        }
    }
}
