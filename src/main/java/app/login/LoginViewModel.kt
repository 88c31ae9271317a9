package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesRepository
import app.devicename.DeviceNameScreen
import app.environment.selection.DefaultEnvironment
import featureflag.CheckFeatureFlagUseCase
import featureflag.FeatureFlag
import app.mdm.dashboard.StateFlowCombiner
import app.mfa.MfaConfiguration
import app.oauth.OAuthConfiguration
import app.ui.snackbar.SnackbarManager
import app.sync.AuthStateRepository
import app.sync.LoginRepository
import app.sync.SnapshotLoader
import app.sync.SsoLoginRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationResponse
import user.update.ConnectionStateHolder

class LoginViewModel(
    internal val loginUseCase: LoginRepository,
    internal val sessionUseCase: ConnectionStateHolder,
    internal val verifySessionUseCase: SnapshotLoader,
    environmentUseCase: PreferencesRepository,
    internal val authenticateStateUseCase: AuthStateRepository,
    internal val registerDeviceForSSOUseCase: SsoLoginRepository,
    internal val oAuthConfiguration: OAuthConfiguration,
    internal val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    internal val snackbarManager: SnackbarManager
) : ViewModel() {

    /** Current state of the login flow. */
    internal val trigger = MutableStateFlow<LoginStatus>(LoginStatus.Default)

    /** Read-only view of [trigger] */
    val triggerFlow = trigger.asStateFlow()

    internal val pendingEvents = MutableSharedFlow<Any>()

    /** Flow publisher for [pendingEvents] */
    val pendingEventsFlow = pendingEvents

    internal val retryEvents = MutableSharedFlow<Any>()

    /** Flow publisher for [retryEvents] */
    val retryEventsFlow = retryEvents

    internal val isLoadingState = MutableStateFlow(false)

    /** Flow publisher for [isLoadingState] */
    val isLoadingFlow = isLoadingState

    internal val navigationEvents = MutableSharedFlow<Any>()

    /** Flow publisher for [navigationEvents] */
    val navigationEventsFlow = navigationEvents

    /** Emits true once the stored session has been verified. */
    internal val errorEvents = MutableSharedFlow<Boolean>()

    /** Flow publisher for [errorEvents] */
    val errorEventsFlow = errorEvents

    internal val successEvents = MutableSharedFlow<Any>()

    /** Flow publisher for [successEvents] */
    val successEventsFlow = successEvents

    /** Label for the SSO option. */
    val ssoLabel = "SSO"

    internal val isVerifying = MutableStateFlow(false)

    /** Flow publisher for [isVerifying] */
    val isVerifyingFlow = isVerifying

    /** Environment data kept as state, starting with the default environment. */
    val environmentState = DeviceNameScreen.stateIn(
        environmentUseCase.mappedData,
        viewModelScope,
        listOf(DefaultEnvironment)
    )

    /** Environment flow taken from the environment use case. */
    val environment = environmentUseCase.ready

    /** Reset to false whenever the email or password changes. */
    internal val isAwaitingInput = MutableStateFlow(false)

    /** A flow of the isAwaitingInput state. */
    val isAwaitingInputFlow = isAwaitingInput

    /** A StateFlow holds the current state of the user's email input. */
    internal val userEmailState = MutableStateFlow("")

    /** A flow of the email state. */
    val userEmailFlow = userEmailState

    /** The same e-mail, as the SSO check and the session restore read it. */
    internal val emailState = userEmailState

    /** Flow publisher for [emailState] */
    val emailFlow = emailState

    /** A StateFlow holds the current state of the user's password input. */
    internal val passwordState = MutableStateFlow("")

    /** Name of the identity provider the entered e-mail signs in with, empty without SSO. */
    internal val idpNameState = MutableStateFlow("")

    /** A flow of the password state. */
    val passwordFlow = passwordState

    /** State derived from the password input. */
    val passwordError = DeviceNameScreen.stateIn(StateFlowCombiner(passwordFlow, 20), viewModelScope, false)

    internal val isFormEnabledState = MutableStateFlow(true)

    /** A flow of the formEnabled state. */
    val isFormEnabledFlow = isFormEnabledState

    internal val isSubmitting = MutableStateFlow(false)

    /** A flow of the submitting state. */
    val isSubmittingFlow = isSubmitting

    /** State combined from the email, password and verifying flows. */
    val canSubmit = DeviceNameScreen.stateIn(
        combine(userEmailFlow, passwordFlow, isVerifyingFlow) { email, password, verifying ->
            email.isValid() && password.isNotEmpty() && !verifying
        },
        viewModelScope,
        false
    )

    internal val isSsoRequested = MutableStateFlow(false)

    /** Flow publisher for [isSsoRequested] */
    val isSsoRequestedFlow = isSsoRequested

    internal val authEvents = MutableSharedFlow<Any>()

    /** Flow publisher for [authEvents] */
    val authEventsFlow = authEvents

    internal var pendingEmail: String? = null

    internal var credentials: MfaConfiguration? = null

    /** Login token of a login that still needs its MFA step. */
    internal var sessionKey: String? = null

    /** Emits true when a login needs its MFA step. */
    internal val mfaEvents = MutableSharedFlow<Boolean>()

    /** Emits true when the loading indicator is to be hidden. */
    internal val hideLoadingEvents = MutableSharedFlow<Boolean>()

    /** Emits true when the form errors are cleared. */
    internal val clearErrorsEvents = MutableSharedFlow<Boolean>()

    /** Error text of the password field. */
    internal val passwordErrorState = MutableStateFlow("")

    /** Result of the SSO authorization, kept while the device is registered with it. */
    internal var ssoResponse: AuthorizationResponse? = null

    internal var stateJob: Job? = null

    internal var loginJob: Job? = null

    internal var currentStep: LoginStep = LoginStep.VERIFY_SESSION

    /** Whether the remote support portal feature flag is on. */
    internal val remoteSupportPortalEnabled = MutableStateFlow(false)

    init {
        viewModelScope.launch { observeSession() }
        viewModelScope.launch { observeForm() }
    }

    /** Checks the stored session: restores it or returns to the pre-login step. */
    internal suspend fun observeSession() = SessionVerifyCoroutine(this).run()

    /** Follows the remote support portal feature flag for the form. */
    internal suspend fun observeForm() = RemoteSupportPortalCoroutine(this).run()

    internal suspend fun runRefreshSession() = runLoginCheck()

    /** Looks up whether the entered e-mail signs in with SSO. */
    internal suspend fun checkToken() = TokenCheckCoroutine(this).run()

    /** Signs in with the entered e-mail and password. */
    internal suspend fun checkLogin() = LoginAction(this).run()

    internal suspend fun emitTrue() = EmitTrueCoroutine(this).run()

    /** Reads the remote support portal feature flag once more. */
    internal suspend fun checkFeatureFlag() {
        remoteSupportPortalEnabled.value = checkFeatureFlagUseCase.observeFlag(FeatureFlag.REMOTE_SUPPORT_PORTAL).first()
    }

    /** Waits [delayMillis], then checks whether the entered e-mail signs in with SSO. */
    internal suspend fun debounceEmail(delayMillis: Long) = AuthenticateIfNeededAction(delayMillis, this).run()

    fun onBrowserNotFoundError() {
        snackbarManager.showError()
    }

    fun onSSOGenericError() {
        snackbarManager.showError()
    }

    fun refreshSession() {
        viewModelScope.launch { runRefreshSession() }
    }

    /**
     * Stores the new email and restarts the delayed email check.
     */
    fun updateEmail(newEmail: String) {
        userEmailState.value = newEmail
        isAwaitingInput.value = false

        loginJob?.cancel()
        loginJob = viewModelScope.launch { debounceEmail(2000L) }
    }

    fun updateInput(newEmail: String) = updateEmail(newEmail)

    /** Stores the new password. */
    fun updatePassword(newPassword: String) {
        passwordState.value = newPassword
        isAwaitingInput.value = false
    }
}
