/*
 * Holds restriction state as flows. The mutable flows stay internal so the package's top-level
 * coroutines can write them, while the UI reads the read-only views. Status starts as DISABLED,
 * count as 0 and extra protection as false. initRestrictionsCoroutine starts at construction in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package ui.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mdm.session.RestrictionsReader
import app.ui.compose4.booleanOrFalse
import featureflag.CheckFeatureFlagUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import status.RestrictionStatus

internal class RestrictionsViewModel(
    internal val getRestrictionsUseCase: RestrictionsReader,
    private val checkFeatureFlagUseCase: CheckFeatureFlagUseCase
) : ViewModel() {

    internal val _status = MutableStateFlow(RestrictionStatus.DISABLED)
    val status: StateFlow<RestrictionStatus> = _status

    /**
     * There is no replay or buffer, so emit suspends until current collectors take each request,
     * and collectors that subscribe later miss it.
     */
    internal val _locationPermissionRequested = MutableSharedFlow<Boolean>()
    val locationPermissionRequested: SharedFlow<Boolean> = _locationPermissionRequested

    private val _isExtraProtectionEnabled = MutableStateFlow(false)
    val isExtraProtectionEnabled: StateFlow<Boolean> = _isExtraProtectionEnabled

    internal val _extraProtectionRequested = MutableSharedFlow<Boolean>()
    val extraProtectionRequested: SharedFlow<Boolean> = _extraProtectionRequested

    internal val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count

    /**
     * This is read once at construction. Missing restrictions or a missing geolocation entry give
     * false, and later changes are not seen.
     */
    val geolocationEnabled: Boolean = getRestrictionsUseCase.restrictions.value
        ?.geolocation?.enabled.booleanOrFalse()

    init {
        viewModelScope.launch { initRestrictionsCoroutine(this@RestrictionsViewModel) }
    }
}
