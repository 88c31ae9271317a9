package app.device.dashboard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.sync4.OverviewRepository as DeviceDetailsUseCase
import app.sync4.ConnectUrlRepository as GetSessionUrlUseCase
import app.device2.DeviceItem
import app.environment.Environment
import user.update.ConnectionStateHolder as SessionUseCase
import app.ui.snackbar.SnackbarManager
import com.google.gson.Gson
import com.solvira.device.presentation.dashboard.DeviceDashboardViewModelGetDeviceArgItemTypeClosure
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Device Dashboard screen.
 */
class DeviceDashboardViewModel(
    internal val deviceDetailsUseCase: DeviceDetailsUseCase,
    internal val getNinjaConnectSessionUrlUseCase: GetSessionUrlUseCase,
    internal val sessionUseCase: SessionUseCase,
    savedStateHandle: SavedStateHandle,
    internal val snackbarManager: SnackbarManager
) : ViewModel() {

    var environment: Environment? = null

    // Observed by the screen, which opens it once set (the state alone may read the same before and after a load)
    var sessionUrl: String? by mutableStateOf(null)

    // Content shown, seeded with whether ticketing (the create-ticket button) is enabled for the user
    internal var currentState = DeviceDashboardContent(null, sessionUseCase.isTicketingEnabled(), false)

    // Device
    val device: DeviceItem = getDeviceArg(savedStateHandle)

    // What the screen shows: loading, the content, or dismissed
    internal val mutableState = MutableStateFlow<UiState>(IdleState(currentState))
    internal val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    // Refresh trigger
    internal val refreshEvents = MutableSharedFlow<Boolean>()
    val refreshEventsFlow: SharedFlow<Boolean> = refreshEvents.asSharedFlow()

    internal val reloadEvents = MutableSharedFlow<Boolean>()
    val reloadEventsFlow: SharedFlow<Boolean> = reloadEvents.asSharedFlow()


    // Tab selection
    var selectedTab: DeviceDashboardTab = DeviceDashboardTab.DETAILS

    init {
        selectedTab = DeviceDashboardTab.DETAILS
    }

    // Device details state
    val isLoadingDetails = MutableStateFlow(false)

    fun refreshDeviceManual() {
        viewModelScope.launch {
            loadState()
        }
    }

    val isLoadingDetailsFlow: StateFlow<Boolean> = isLoadingDetails.asStateFlow()

    // Remote access state
    val isLoadingRemoteAccess = MutableStateFlow(false)

    val isLoadingRemoteAccessFlow: StateFlow<Boolean> = isLoadingRemoteAccess.asStateFlow()

    // Session pending
    val isSessionPending = MutableStateFlow(false)

    val isSessionPendingFlow: StateFlow<Boolean> = isSessionPending.asStateFlow()

    // Action events
    val actionEvents = MutableSharedFlow<Any>()
    val actionEventsFlow: SharedFlow<Any> = actionEvents.asSharedFlow()

    // Navigation events
    val navigationEvents = MutableSharedFlow<Boolean>()
    val navigationEventsFlow: SharedFlow<Boolean> = navigationEvents.asSharedFlow()

    // Message events
    val messageEvents = MutableSharedFlow<Boolean>()

    val messageEventsFlow: SharedFlow<Boolean> = messageEvents.asSharedFlow()

    init {
        loadDeviceDetails()
    }

    // Parses the device passed as JSON in the saved state
    private fun getDeviceArg(savedStateHandle: SavedStateHandle): DeviceItem {
        val deviceArg = savedStateHandle.get<String>("DEVICE_ARG").orEmpty()
        val itemType = DeviceDashboardViewModelGetDeviceArgItemTypeClosure().type
        return Gson().fromJson(deviceArg, itemType)
    }

    private fun loadDeviceDetails() {
        viewModelScope.launch {
            loadState()
        }
    }

    // The remote-access URL has been handed to the browser (or could not be): it is not opened again
    fun clearSessionUrl() {
        sessionUrl = null
    }

    fun openRemoteAccess() {
        selectedTab = DeviceDashboardTab.REMOTE_ACCESS
        loadNinjaConnectAccess()
    }

    private fun loadNinjaConnectAccess() {
        viewModelScope.launch {
            loadText()
        }
    }
}
