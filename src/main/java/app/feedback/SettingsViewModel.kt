/*
 * Holds the settings screen state and runs its two actions, logout and settings loading, in
 * viewModelScope coroutines. The screen content starts as a SettingsContent with empty identity
 * fields and session-derived support contacts, wrapped in Idle inside a StateFlow. Loading is
 * handed to ResolveStateCoroutine, which receives the whole view model. Navigation, toast and
 * snackbar signals go through shared flows, while loading, refresh and the feedback dialog are
 * boolean StateFlows.
 */
package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.CommonBuildConfig as DeviceInfoProvider
import phone.PhoneInfo as DeviceInfoUseCase
import app.flow3.SelectionFieldState
import app.settings2.SignOutHelper
import app.settings2.SignOutJob
import app.settings2.UserInfoFetcher
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import user.update.ConnectionStateHolder

internal class SettingsViewModel(
    sessionUseCase: ConnectionStateHolder,
    private val logoutUseCase: SignOutHelper,
    internal val settingsUseCase: UserInfoFetcher,
    deviceInfoUseCase: DeviceInfoUseCase,
    commonsBuildConfig: DeviceInfoProvider,
    internal val snackbarManager: SnackbarManager,
) : ViewModel() {
    /**
     * A null support phone or email becomes an empty string and hides its option. For example,
     * supportPhone = null gives supportContactPhone = "" and showSupportContactPhoneOption =
     * false. The copy option shows only when deviceType is 0.
     */
    internal var _uiState = SettingsContent(
        name = "",
        phone = "",
        maskedPhone = "",
        email = "",
        showSupportContactInfoToCopy = deviceInfoUseCase.deviceType == 0,
        supportContactPhone = sessionUseCase.supportPhone.orEmpty(),
        showSupportContactPhoneOption = sessionUseCase.supportPhone.orEmpty().isNotEmpty(),
        supportContactEmail = sessionUseCase.supportEmail.orEmpty(),
        showSupportContactEmailOption = sessionUseCase.supportEmail.orEmpty().isNotEmpty(),
        versionName = commonsBuildConfig.versionName,
        versionCode = 440,
    )
    /**
     * Starts as Idle around the initial content. Both _uiState and _state are internal, so they
     * can be written from outside this class within the module.
     */
    internal val _state = MutableStateFlow<TransitionHolder>(Idle(_uiState))
    val stateView = _state.asStateFlow()
    private val _events = MutableSharedFlow<SettingsEvents>()
    val eventsFlow = _events

    @JvmField val phoneDialogState = SelectionFieldState(viewModelScope)
    @JvmField val emailDialogState = SelectionFieldState(viewModelScope)
    @JvmField val logoutDialogState = SelectionFieldState(viewModelScope)
    @JvmField val deleteDialogState = SelectionFieldState(viewModelScope)
    val feedbackDialogState = MutableStateFlow(false)
    private val _navigationEvents = MutableSharedFlow<SettingsNavigationEvents>()
    val navigationFlow = _navigationEvents
    private val _toastEvents = MutableSharedFlow<String?>()
    val toastFlow = _toastEvents
    internal val _snackbarEvents = MutableSharedFlow<Boolean>()
    val snackbarFlow = _snackbarEvents
    private val _loadingState = MutableStateFlow(false)
    val loadingFlow = _loadingState
    private val _refreshState = MutableStateFlow(false)
    val refreshFlow = _refreshState

    /** Ends the session on the server and here, then sends the user back to the login screen. */
    fun logout() {
        // The steps run in order in one coroutine. If execute throws, _loadingState stays true and
        // no Login event is emitted.
        viewModelScope.launch {
            _loadingState.value = true
            SignOutJob(logoutUseCase).execute()
            _loadingState.value = false
            // The shared flow has no replay or buffer, so emit suspends until every current
            // collector takes the event, and the event is dropped when nobody is collecting.
            _navigationEvents.emit(SettingsNavigationEvents.Login)
        }
    }

    fun loadSettings() {
        // Each call launches a separate coroutine, so repeated calls can overlap.
        viewModelScope.launch { ResolveStateCoroutine(this@SettingsViewModel).invoke() }
    }
}
