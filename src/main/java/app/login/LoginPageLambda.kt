/*
 * Holds every argument of one LoginPage call plus three packed change-flag words, so Compose can
 * rerun that call with the same inputs when its scope restarts. invoke forwards all captured
 * values in field order, then adds the Composer and the recomputed flag words.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dashboard.VectorRenderer
import app.login.ui.PasswordActionAdapter
import app.navigation3.NavigationAction
import app.note.add.NoteActionReference

/**
 * Recomposition callback that calls LoginPage again with the captured arguments.
 */
class LoginPageLambda(
    val scaffoldState: ScaffoldState,
    val isEnabled: Boolean,
    val uiState: EnvironmentUseCase,
    val email: NavigationAction,
    val password: String,
    val errorMessage: PasswordActionAdapter,
    val isLoading: Boolean,
    val signInButtonEnabled: Boolean,
    val secondaryButton: String,
    val tertiaryButton: String,
    val onVersionClick: LoginCallbackAdapter,
    val onHelpClick: Boolean,
    val onSecondaryClick: Boolean,
    val onTertiaryClick: LoginCallbackAdapter,
    val onSignInClick: Boolean,
    val onEmailChange: NoteActionReference,
    val onPasswordChange: ClickAction,
    val onSignInButtonClick: Boolean,
    val onScanQrClick: LoginCallbackAdapter,
    val onClassroomLoginClick: Boolean,
    val onPrivateLinkClick: NoteActionReference,
    val onPhoneLinkClick: Boolean,
    val onNavigate: NavigationAction,
    val loginPageContent: ComposableContent,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The this@ qualifier reads the captured flag word, not the invoke parameter of the same
        // name; ORing 1 sets its lowest bit before updateChangedFlags processes it.
        val l = updateChangedFlags(this@LoginPageLambda.changed or 1)
        // Only the first word gets the extra bit; the second and third go through
        // updateChangedFlags as captured.
        val l2 = updateChangedFlags(changed1)
        val l3 = updateChangedFlags(changed2)
        // Arguments are positional and must stay aligned with LoginPage's signature; the Composer
        // and the three flag words come last.
        VectorRenderer.LoginPage(
            scaffoldState,
            isEnabled,
            uiState,
            email,
            password,
            errorMessage,
            isLoading,
            signInButtonEnabled,
            secondaryButton,
            tertiaryButton,
            onVersionClick,
            onHelpClick,
            onSecondaryClick,
            onTertiaryClick,
            onSignInClick,
            onEmailChange,
            onPasswordChange,
            onSignInButtonClick,
            onScanQrClick,
            onClassroomLoginClick,
            onPrivateLinkClick,
            onPhoneLinkClick,
            onNavigate,
            loginPageContent,
            composer,
            l,
            l2,
            l3
        )
    }
}
