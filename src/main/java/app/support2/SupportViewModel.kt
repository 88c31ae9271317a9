package app.support2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.ContactRepository
import app.device2.DeviceItem
import app.flow3.SelectionFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import ticket.status.sync.TicketStatusRepository
import kotlinx.coroutines.launch
import featureflags.CheckFeatureFlagUseCase
import tickets.TicketListUseCase
import commons.DeviceInfoProvider
import deviceinfo.DeviceInfoUseCase
import screens.DeviceNameScreen
import app.ui.snackbar.SnackbarManager
import cards.ContentCardType
import network.isConnectionError
import user.update.ConnectionStateHolder
import devices.DeviceListUseCase

class SupportViewModel(
    private val deviceListUseCase: DeviceListUseCase,
    private val ticketStatusListUseCase: TicketStatusRepository,
    private val ticketListUseCase: TicketListUseCase,
    private val contactInfoUseCase: ContactRepository,
    deviceInfoUseCase: DeviceInfoUseCase,
    private val sessionUseCase: ConnectionStateHolder,
    private val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    commonsBuildConfig: DeviceInfoProvider,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    private var uiState = DeviceIdBlock(
        false,
        false,
        false,
        emptyList(),
        0,
        sessionUseCase.isActive(),
        emptyList(),
        0,
        sessionUseCase.isLoggedIn(),
        false,
        if (deviceInfoUseCase.value != 0) {
            ContentCardType.CARD
        } else {
            ContentCardType.TILE
        },
        false,
        false,
        null,
        0,
        false
    )
    private val uiStateFlow = MutableStateFlow<Any>(TransitionDefaults(uiState))
    val getUiState = uiStateFlow.asStateFlow()

    val refreshSignal = MutableSharedFlow<Boolean>()
    val encryptedAuthToken: SharedFlow<Boolean> = refreshSignal

    val reloadSignal = MutableSharedFlow<Boolean>()
    val ticketList: SharedFlow<Boolean> = reloadSignal

    val userName = DeviceNameScreen.stateIn(
        sessionUseCase.userName.map { it },
        viewModelScope,
        ""
    )

    private var isStarted: Boolean = false
    private var devicesLoaded: Boolean = false
    private var ticketsLoaded: Boolean = false
    private val loadingFlow = MutableStateFlow(false)
    val getValue: StateFlow<Boolean> = loadingFlow

    val ticketsRefreshSignal = MutableSharedFlow<Boolean>()
    val ticketsRefreshEvent: SharedFlow<Boolean> = ticketsRefreshSignal

    var selectedDevice: DeviceItem? = null

    val deviceSelectSignal = MutableSharedFlow<Boolean>()
    val selectDeviceEvent: SharedFlow<Boolean> = deviceSelectSignal


    private val sessionIsActive = sessionUseCase.isActive()
    private var hasLoaded: Boolean = false
    private var sessionFlagSet: Boolean = false
    private val checkFlagsScope = SelectionFieldState(viewModelScope)


    val deviceListSignal = MutableSharedFlow<Boolean>()
    val deviceListEvent: SharedFlow<Boolean> = deviceListSignal

    private var isRunning: Boolean = false
    val userEmail: String = sessionUseCase.status.value?.email ?: ""
    val appVersion: String = "1.3.2"
    val appVersionCode: Int = 440

    val contactSignal = MutableSharedFlow<Boolean>()
    val contactEvent: SharedFlow<Boolean> = contactSignal

    var selectedTicketId: String = ""

    val selectedTicketSignal = MutableSharedFlow<Boolean>()
    val selectTicketEvent: SharedFlow<Boolean> = selectedTicketSignal


    val statusSignal = MutableSharedFlow<Boolean>()
    val statusEvent: SharedFlow<Boolean> = statusSignal



    init {
        if (!sessionUseCase.isLoggedIn()) {
            uiState = uiState.copy(isFeatureFlagLoading = false)
            sessionFlagSet = true
            viewModelScope.launch { publishUiState() }
        } else {
            viewModelScope.launch { awaitStableUiState() }
        }
        viewModelScope.launch { refreshAll() }
    }

    private suspend fun publishUiState() {
        if (!isStarted) return
        if (!ticketsLoaded) return
        if (!hasLoaded && sessionIsActive) return
        val shouldShowTicketList = !(sessionFlagSet && devicesLoaded)
        uiState = uiState.copy(
            tileCount = if (shouldShowTicketList) {
                val baseCount = if (!sessionIsActive) 2 else 4
                if (!sessionUseCase.isLoggedIn()) baseCount - 1 else baseCount
            } else {
                0
            },
            canClearIme = shouldShowTicketList
        )
        uiStateFlow.emit(TransitionDefaults(uiState))
    }

    private suspend fun awaitStableUiState() {
        if (!isStarted) return
        if (!ticketsLoaded) return
        if (!hasLoaded && sessionIsActive) return
        uiStateFlow.emit(StableSignal)
        snackbarManager.showWithAction(SnackbarAction(this, 1))
    }

    fun refreshAll() {
        viewModelScope.launch { loadDevices(this@SupportViewModel) }
        viewModelScope.launch { loadTickets(this@SupportViewModel) }
        if (sessionIsActive) {
            viewModelScope.launch {
                hasLoaded = false
                val statusResult = ticketStatusListUseCase.fetchStatuses()
                val statuses = statusResult.getOrNull()
                val statusError = statusResult.exceptionOrNull()
                when {
                    statusResult.isFailure -> {
                        if (statusError.isConnectionError()) {
                            hasLoaded = true
                            awaitStableUiState()
                        } else {
                            hasLoaded = true
                            awaitStableUiState()
                            snackbarManager.show()
                        }
                    }
                    statuses != null -> {
                        viewModelScope.launch {
                            val listResult = ticketListUseCase.fetchTickets()
                            val tickets = listResult.getOrNull()
                            val listError = listResult.exceptionOrNull()
                            hasLoaded = true
                            if (listResult.isFailure) {
                                if (listError.isConnectionError()) {
                                    awaitStableUiState()
                                } else {
                                    publishUiState()
                                    snackbarManager.show()
                                }
                            } else {
                                if (tickets != null) {
                                    uiState = uiState.copy(
                                        ticketList = tickets,
                                        ticketCount = tickets.size
                                    )
                                }
                                publishUiState()
                            }
                        }
                    }
                }
            }
        }
        ticketsLoaded = false
        viewModelScope.launch { loadContact(this@SupportViewModel) }
    }
}
