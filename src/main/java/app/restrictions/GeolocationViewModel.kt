/*
 * Reads once whether restrictions enable geolocation, and holds a separate nullable enabled flow
 * that starts at null.
 */
package app.restrictions

import androidx.lifecycle.ViewModel
import app.mdm.session.RestrictionsReader
import app.ui.compose4.ComposeHelpers
import kotlinx.coroutines.flow.MutableStateFlow

class GeolocationViewModel(getRestrictionsUseCase: RestrictionsReader) : ViewModel() {

    /**
     * Read only at construction, so later restriction changes are not reflected; a null at any
     * step of the chain gives null to booleanOrFalse.
     */
    val geolocationEnabled: Boolean = ComposeHelpers.booleanOrFalse(
        getRestrictionsUseCase.restrictions.value?.geolocation?.enabled
    )

    val enabled = MutableStateFlow<Boolean?>(null)

    val enabledState = enabled

}
