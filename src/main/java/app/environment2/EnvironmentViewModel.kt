/*
 * Exposes the preferences repository as values scoped to viewModelScope through
 * DeviceNameScreen.stateIn. These are a readiness flag starting at false, the stored environment
 * list mapped with toEnvironment and starting empty, and the current environment starting at the
 * first preset. Two MutableStateFlows hold a websocket path and a connection flag locally. The
 * sync and refresh coroutines reach the repository through the public environmentUseCase.
 */
package app.environment2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesRepository
import app.devicename.DeviceNameScreen
import app.environment.flow.OperatorFlow
import app.environment.presets.environments
import app.mapping.toEnvironment
import com.solvira.proto.StoredEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow

class EnvironmentViewModel(
    val environmentUseCase: PreferencesRepository
) : ViewModel() {
    val isEnabled = DeviceNameScreen.stateIn(environmentUseCase.ready, viewModelScope, false)
    /**
     * EnvironmentSyncCoroutine adds a chosen environment missing from this list to it.
     */
    val serverUrls = DeviceNameScreen.stateIn(
        (OperatorFlow(environmentUseCase.dataStore.data, 1) as Flow<List<StoredEnvironment>>).map { list -> list.map { it.toEnvironment() } },
        viewModelScope,
        emptyList()
    )
    /**
     * environments.first() throws NoSuchElementException if the preset list is empty, which makes
     * construction fail.
     */
    val environment = DeviceNameScreen.stateIn(
        environmentUseCase.mappedData,
        viewModelScope,
        environments.first()
    )
    val webSocketPathFlow = MutableStateFlow(".app.example/ws/")
    /**
     * Same object as webSocketPathFlow, not a read-only view, so writes through either name are
     * seen by both; connectedState and connectedFlow likewise.
     */
    val webSocketPathState = webSocketPathFlow
    val connectedFlow = MutableStateFlow(false)
    val connectedState = connectedFlow
}
