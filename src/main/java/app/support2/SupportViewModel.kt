/*
 * Drives a support dashboard: it holds one mutable DashboardContent, republishes copies of it
 * through uiStateFlow, and exposes Boolean signals that the Emit and Select helpers fire.
 * Construction starts knowledge base and remote support portal flag handling and a full refresh.
 * refreshAll fetches ticket statuses and then the ticket list, and each settled result ends in
 * publishUiState or awaitStableUiState. Both stay silent until isStarted and ticketsLoaded are
 * true and, with ticketing enabled, until the ticket fetch has settled. Loader placeholders stay
 * visible until both sessionFlagSet and devicesLoaded are set.
 */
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
import featureflag.CheckFeatureFlagUseCase
import app.sync2.ItemRepository as TicketListUseCase
import config.CommonBuildConfig as DeviceInfoProvider
import phone.PhoneInfo as DeviceInfoUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.ui.snackbar.SnackbarManager
import app.contact.ContentCardType
import app.ui.components.isConnectionError
import user.update.ConnectionStateHolder
import app.device.list.DeviceListUseCase

class SupportViewModel(
    internal val deviceListUseCase: DeviceListUseCase,
    private val ticketStatusListUseCase: TicketStatusRepository,
    private val ticketListUseCase: TicketListUseCase,
    internal val contactInfoUseCase: ContactRepository,
    deviceInfoUseCase: DeviceInfoUseCase,
    internal val sessionUseCase: ConnectionStateHolder,
    internal val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    commonsBuildConfig: DeviceInfoProvider,
    internal val snackbarManager: SnackbarManager
) : ViewModel() {

    /**
     * Every update replaces this with a copy and republishes it; the positional arguments follow
     * DashboardContent's constructor order, with ticketing and knowledge base visibility seeded
     * from the session.
     */
    internal var uiState = DashboardContent(
        false,
        false,
        false,
        emptyList(),
        0,
        sessionUseCase.isTicketingEnabled(),
        emptyList(),
        0,
        sessionUseCase.isKnowledgeBaseEnabled(),
        false,
        if (deviceInfoUseCase.deviceType != 0) {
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
    /**
     * Starts idle with the initial content; publishUiState pushes each new copy, while
     * awaitStableUiState pushes StableSignal instead.
     */
    internal val uiStateFlow = MutableStateFlow<TransitionController>(DashboardIdleState(uiState))
    val getUiState = uiStateFlow.asStateFlow()

    /**
     * These signal flows have no replay or buffer, so a value emitted while no collector is active
     * is dropped and a later collector never sees it.
     */
    val refreshSignal = MutableSharedFlow<Boolean>()
    val encryptedAuthToken: SharedFlow<Boolean> = refreshSignal

    val reloadSignal = MutableSharedFlow<Boolean>()
    val ticketList: SharedFlow<Boolean> = reloadSignal

    /**
     * Collected eagerly from creation, so it holds an empty string until the session emits, and
     * whenever the session is null or has no first name.
     */
    val userName = sessionUseCase.session.map { it?.firstName.orEmpty() }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    internal var isStarted: Boolean = false
    private var devicesLoaded: Boolean = false
    internal var ticketsLoaded: Boolean = false
    private val loadingFlow = MutableStateFlow(false)
    val getValue: StateFlow<Boolean> = loadingFlow

    val ticketsRefreshSignal = MutableSharedFlow<Boolean>()
    val ticketsRefreshEvent: SharedFlow<Boolean> = ticketsRefreshSignal

    var selectedDevice: DeviceItem? = null

    val deviceSelectSignal = MutableSharedFlow<Boolean>()
    val selectDeviceEvent: SharedFlow<Boolean> = deviceSelectSignal


    /**
     * Read once at construction, so every later check here uses the ticketing setting as it was
     * then; when false, publishing never waits for hasLoaded.
     */
    private val sessionIsActive = sessionUseCase.isTicketingEnabled()
    private var hasLoaded: Boolean = false
    private var sessionFlagSet: Boolean = false
    private val checkFlagsScope = SelectionFieldState(viewModelScope)


    val deviceListSignal = MutableSharedFlow<Boolean>()
    val deviceListEvent: SharedFlow<Boolean> = deviceListSignal

    private var isRunning: Boolean = false
    /**
     * Read once from the current session value; later session changes do not update it.
     */
    val userEmail: String = sessionUseCase.session.value?.email ?: ""
    val appVersion: String = commonsBuildConfig.versionName
    val appVersionCode: Int = 440

    val contactSignal = MutableSharedFlow<Boolean>()
    val contactEvent: SharedFlow<Boolean> = contactSignal

    var selectedTicketId: String = ""

    val selectedTicketSignal = MutableSharedFlow<Boolean>()
    val selectTicketEvent: SharedFlow<Boolean> = selectedTicketSignal


    val statusSignal = MutableSharedFlow<Boolean>()
    val statusEvent: SharedFlow<Boolean> = statusSignal



    init {
        // With the knowledge base disabled the flag cannot change anything, so content is hidden
        // and the flag is marked resolved at once.
        if (!sessionUseCase.isKnowledgeBaseEnabled()) {
            uiState = uiState.copy(showKnowledgeBaseContent = false)
            sessionFlagSet = true
            viewModelScope.launch { publishUiState() }
        } else {
            viewModelScope.launch { collectKnowledgeBase() }
        }
        viewModelScope.launch { collectRemoteSupportPortal() }
        viewModelScope.launch { refreshAll() }
    }

    internal suspend fun onKnowledgeBaseFlag(enabled: Boolean) {
        // Content shows only when both the flag and the session allow it, e.g. flag true with the
        // session disabled gives false.
        uiState = uiState.copy(showKnowledgeBaseContent = enabled && sessionUseCase.isKnowledgeBaseEnabled())
        sessionFlagSet = true
        publishUiState()
    }

    internal suspend fun onRemoteSupportPortalFlag(enabled: Boolean) {
        uiState = uiState.copy(showShareMyScreenContent = enabled)
        // Marks the second flag resolved; once sessionFlagSet is also true, publishUiState hides
        // the loaders.
        devicesLoaded = true
        publishUiState()
    }

    internal suspend fun publishUiState() {
        // Each gate returns without emitting: nothing is published before start, before tickets
        // are marked loaded, or, with ticketing enabled, before the ticket fetch has settled.
        if (!isStarted) return
        if (!ticketsLoaded) return
        if (!hasLoaded && sessionIsActive) return
        // Loaders stay on until both flags are resolved.
        val shouldShowTicketList = !(sessionFlagSet && devicesLoaded)
        uiState = uiState.copy(
            supportToolsLoadersCount = if (shouldShowTicketList) {
                // Example: ticketing enabled gives 4, minus 1 with the knowledge base off, so 3;
                // ticketing disabled with the knowledge base off gives 1.
                val baseCount = if (!sessionIsActive) 2 else 4
                if (!sessionUseCase.isKnowledgeBaseEnabled()) baseCount - 1 else baseCount
            } else {
                0
            },
            showSupportToolsLoaders = shouldShowTicketList
        )
        uiStateFlow.emit(DashboardIdleState(uiState))
    }

    /**
     * Taken on connection errors: it keeps publishUiState's gates but emits StableSignal and shows
     * a snackbar carrying a DashboardRefreshAction for this view model, with no new content.
     */
    internal suspend fun awaitStableUiState() {
        if (!isStarted) return
        if (!ticketsLoaded) return
        if (!hasLoaded && sessionIsActive) return
        uiStateFlow.emit(StableSignal)
        snackbarManager.showWithAction(DashboardRefreshAction(this, 1))
    }

    /**
     * Restarts every load; the ticket branch runs only when ticketing was enabled at construction,
     * and statuses are always fetched before the list.
     */
    fun refreshAll() {
        viewModelScope.launch { processListResult() }
        if (sessionIsActive) {
            viewModelScope.launch {
                // Cleared first so publishing waits for this fetch round to settle.
                hasLoaded = false
                val statusResult = ticketStatusListUseCase.fetchStatuses()
                val statuses = statusResult.getOrNull()
                val statusError = statusResult.exceptionOrNull()
                when {
                    // Connection errors take the stable path with its action snackbar; other
                    // failures publish the content already held and show a plain snackbar.
                    statusResult.isFailure -> {
                        if (isConnectionError(statusError)) {
                            hasLoaded = true
                            awaitStableUiState()
                        } else {
                            hasLoaded = true
                            publishUiState()
                            snackbarManager.show()
                        }
                    }
                    // A success holding null matches neither branch, so hasLoaded stays false and
                    // publishing stays blocked until another refresh settles.
                    statuses != null -> {
                        viewModelScope.launch {
                            val listResult = ticketListUseCase.fetchTickets()
                            val tickets = listResult.getOrNull()
                            val listError = listResult.exceptionOrNull()
                            // Set before inspecting the result so every outcome below passes the
                            // hasLoaded gate.
                            hasLoaded = true
                            if (listResult.isFailure) {
                                if (isConnectionError(listError)) {
                                    awaitStableUiState()
                                } else {
                                    publishUiState()
                                    snackbarManager.show()
                                }
                            } else {
                                // Only a non-null list replaces the held tickets, and ticketCount
                                // is taken from that same list.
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
        // Reset on every refresh, so both publish paths stay silent until ticketsLoaded is set
        // true again.
        ticketsLoaded = false
        viewModelScope.launch { processAssistantResult() }
    }
}
