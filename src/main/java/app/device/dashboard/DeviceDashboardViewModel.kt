package app.device.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.device.usecase.DeviceDetailsUseCase
import app.device.usecase.GetSessionUrlUseCase
import app.device2.DeviceItem
import app.environment.Environment
import app.session.SessionUseCase
import app.ui.snackbar.SnackbarManager
import com.google.gson.Gson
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
    private val deviceDetailsUseCase: DeviceDetailsUseCase,
    private val getNinjaConnectSessionUrlUseCase: GetSessionUrlUseCase,
    private val sessionUseCase: SessionUseCase,
    savedStateHandle: SavedStateHandle,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    var environment: Environment? = null

    var sessionUrl: String? = null

    // Session state, seeded with the pending flag of the session use case
    private var sessionState = SessionState(null, sessionUseCase.isSessionPending(), false)
    private val _uiState = MutableStateFlow(DeviceDashboardUiState(sessionState))
    val uiState: StateFlow<DeviceDashboardUiState> = _uiState.asStateFlow()

    // Device
    val device: DeviceItem = getDeviceArg(savedStateHandle)

    // Refresh trigger
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    private val reloadEvents = MutableSharedFlow<Unit>()
    val reloadEventsFlow: SharedFlow<Unit> = reloadEvents.asSharedFlow()


    // Tab selection
    var selectedTab: DeviceDashboardTab = DeviceDashboardTab.DETAILS

    init {
        selectedTab = DeviceDashboardTab.DETAILS
    }

    // Device details state
    val isLoadingDetails = MutableStateFlow(false)

    fun refreshDeviceManual() {
        viewModelScope.launch {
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
    val navigationEvents = MutableSharedFlow<String>()
    val navigationEventsFlow: SharedFlow<String> = navigationEvents.asSharedFlow()

    // Message events
    val messageEvents = MutableSharedFlow<String>()

    val messageEventsFlow: SharedFlow<String> = messageEvents.asSharedFlow()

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
        }
    }

    fun openRemoteAccess() {
        selectedTab = DeviceDashboardTab.REMOTE_ACCESS
        loadNinjaConnectAccess()
    }

    private fun loadNinjaConnectAccess() {
        viewModelScope.launch {
        }
    }
}
