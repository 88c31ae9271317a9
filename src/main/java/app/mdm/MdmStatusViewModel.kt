/*
 * Exposes two read-only boolean flows, both starting false, which RestrictionsCheckCoroutine sets
 * once after a delay when the view model is created.
 */
package app.mdm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.LocationPermissionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import registration.RegistrationViewModel

class MdmStatusViewModel(
    internal val mdmHandler: RegistrationViewModel,
    val settings: LocationPermissionHelper,
) : ViewModel() {

    val mutableIsRegistered = MutableStateFlow(false)
    val isRegistered = mutableIsRegistered.asStateFlow()

    val mutableIsEnabled = MutableStateFlow(false)
    val isEnabled = mutableIsEnabled.asStateFlow()

    /**
     * Runs once per view model, in viewModelScope, so the check is cancelled if the view model is
     * cleared during its delay.
     */
    init {
        viewModelScope.launch(block = RestrictionsCheckCoroutine(this))
    }
}
