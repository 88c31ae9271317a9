/*
 * Backs the MDM dashboard with state and event flows. Construction starts three coroutines in
 * viewModelScope, each given this view model: a settings click handler, a remote support collector
 * and a restrictions collector. It then sets the session status.
 */
package app.mdm.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.flows.toStateFlow
import app.mdm.session.RestrictionsReader
import featureflag.CheckFeatureFlagUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mdm.details.MdmDeviceDetailsUseCase
import mdm.MDMDeviceItem
import app.ui.snackbar.SnackbarManager
import user.update.ConnectionStateHolder
import user.update.UploadState

class MDMDashboardViewModel(
    val getRestrictionsUseCase: RestrictionsReader,
    val mdmDeviceDetailsUseCase: MdmDeviceDetailsUseCase,
    val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    sessionUseCase: ConnectionStateHolder,
    val snackbarManager: SnackbarManager,
) : ViewModel() {

    var deviceItem: MDMDeviceItem? = null

    /**
     * This must stay above _contentState, whose initial IdleState reads it. Reassigning it later
     * does not update _contentState.
     */
    var dashboardContent = MDMDashboardContent(null)

    val _contentState = MutableStateFlow<DashboardState>(IdleState(dashboardContent))
    val contentStateReadOnly = _contentState.asStateFlow()

    /**
     * These shared flows have no replay and no buffer. An emit with no collector is lost, and an
     * emit with collectors suspends until each one has taken the value.
     */
    val _navigationEvents = MutableSharedFlow<Boolean>()
    /**
     * This is the same MutableSharedFlow as _navigationEvents, so anything holding it can emit as
     * well as collect.
     */
    val navigationEventsPublic = _navigationEvents

    val _snackbarEvents = MutableSharedFlow<Boolean>()
    val snackbarEventsPublic = _snackbarEvents

    val _dialogEvents = MutableSharedFlow<Unit>()
    val dialogEventsPublic = _dialogEvents

    val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    val _isRefreshing = MutableStateFlow(false)
    val isRefreshingPublic = _isRefreshing

    /**
     * Maps true to R.string.setting_enabled and false to setting_disabled. toStateFlow is given
     * setting_enabled alongside viewModelScope.
     */
    val uiState = isRefreshingPublic
        .map { if (it) R.string.setting_enabled else R.string.setting_disabled }
        .toStateFlow(viewModelScope, R.string.setting_enabled)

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
            SettingsClickHandler(this@MDMDashboardViewModel)()
        }
        viewModelScope.launch {
            RemoteSupportCollector(this@MDMDashboardViewModel)(this)
        }

        // Forwards every restrictions update to this view model
        viewModelScope.launch {
            getRestrictionsUseCase.restrictions.collect(
                RestrictionsCollector(this@MDMDashboardViewModel, 1)
            )
        }

        // This runs right after the three launches are started, not after they finish.
        sessionUseCase.setStatus(UploadState.PRE_LOGIN)
    }

    fun onOpenNetworkSettingsClicked() {
        viewModelScope.launch {
            // A coroutine is needed because the emit suspends while collectors receive the value.
            EmitTrueToNavigationEventsLambda(this@MDMDashboardViewModel)()
        }
    }

}
