package app.environment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesRepository
import app.defaults.EnvironmentDefaults
import app.devicename.DeviceNameScreen
import app.environment.flow.OperatorFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EnvironmentViewModel(
    val environmentUseCase: PreferencesRepository
) : ViewModel() {
    val isEnabled = DeviceNameScreen.toStateFlow(environmentUseCase.isEnabledFlow, viewModelScope, false)
    /**
     * EnvironmentSyncCoroutine clears stored data for any environment missing from this list.
     */
    val serverUrls = DeviceNameScreen.toStateFlow(
        OperatorFlow(environmentUseCase.dataStore.data, 1),
        viewModelScope,
        emptyList()
    )
    val environment = DeviceNameScreen.toStateFlow(
        environmentUseCase.selectedEnvironment,
        viewModelScope,
        ub.m_2.H(EnvironmentDefaults.environments)
    )
    val webSocketPath = MutableStateFlow(".app.example/ws/")
    /**
     * These State names refer to the same MutableStateFlow objects, so code holding them can also
     * write.
     */
    val webSocketPathState = webSocketPath
    val connected = MutableStateFlow(false)
    val connectedState = connected
}
