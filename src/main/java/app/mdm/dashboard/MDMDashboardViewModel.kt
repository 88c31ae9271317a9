package app.mdm.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mdm.session.GetRestrictionsUseCase
import featureflag.CheckFeatureFlagUseCase
import flowutil.stateInScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mdm.details.MdmDeviceDetailsUseCase
import mdm.device.MdmDeviceItem
import snackbar.SnackbarManager
import user.update.ConnectionStateHolder
import user.update.UploadState

class MDMDashboardViewModel(
    val getRestrictionsUseCase: GetRestrictionsUseCase,
    val mdmDeviceDetailsUseCase: MdmDeviceDetailsUseCase,
    val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    sessionUseCase: ConnectionStateHolder,
    val snackbarManager: SnackbarManager,
) : ViewModel() {

    var deviceItem: MdmDeviceItem? = null

    var dashboardContent = MDMDashboardContent(null)

    val _contentState = MutableStateFlow<DashboardState>(DashboardState.IdleState(dashboardContent))
    val contentStateReadOnly = _contentState.asStateFlow()

    val _navigationEvents = MutableSharedFlow<Boolean>()
    val navigationEventsPublic = _navigationEvents

    val _snackbarEvents = MutableSharedFlow<String>()
    val snackbarEventsPublic = _snackbarEvents

    val _dialogEvents = MutableSharedFlow<Unit>()
    val dialogEventsPublic = _dialogEvents

    val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    val _isRefreshing = MutableStateFlow(false)
    val isRefreshingPublic = _isRefreshing

    val uiState = stateInScope(
        MappedFlow(isRefreshingPublic, 0),
        viewModelScope,
        2131820856
    )

    val _isSyncing = MutableStateFlow(false)
    val isSyncingPublic = _isSyncing

    val _refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsPublic = _refreshEvents

    val _isMdmEnabled = MutableStateFlow(false)
    val isMdmEnabledPublic = _isMdmEnabled

    val _mdmEvents = MutableSharedFlow<Boolean>()
    val mdmEventsPublic = _mdmEvents

    init {
        viewModelScope.launch {
            StartupSuspendLambda(this@MDMDashboardViewModel)()
        }

        // Forwards every restrictions update to this view model
        viewModelScope.launch {
            getRestrictionsUseCase.restrictionsFlow.collect(
                ViewModelFlowCollector(this@MDMDashboardViewModel, 1)
            )
        }

        sessionUseCase.setState(UploadState.PRE_LOGIN)
    }

}
