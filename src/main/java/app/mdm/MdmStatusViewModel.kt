package app.mdm

import androidx.lifecycle.ViewModel
import app.permission.LocationPermissionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import registration.RegistrationViewModel

class MdmStatusViewModel(
    val mdmHandler: RegistrationViewModel,
    val settings: LocationPermissionHelper,
) : ViewModel() {

    val mutableIsRegistered = MutableStateFlow(false)
    val isRegistered = mutableIsRegistered.asStateFlow()

    val mutableIsEnabled = MutableStateFlow(false)
    val isEnabled = mutableIsEnabled.asStateFlow()
}
