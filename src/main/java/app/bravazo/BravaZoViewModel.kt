/*
 * Holds a QA-mode flag for the UI. It loads the flag once from the preferences repository at
 * creation, then flips it on every fifth call to toggle. Each flip saves the new value on the
 * repository's dispatcher, changes the feature-flag fetch interval, shows a snackbar and logs the
 * change.
 */
package app.bravazo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.datastore.PreferencesRepository
import app.retry.Logger
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import featureflag.CheckFeatureFlagUseCase
import app.ui.compose4.booleanOrFalse as toBooleanOrFalse

class BravaZoViewModel(private val environmentUseCase: PreferencesRepository, private val checkFeatureFlagUseCase: CheckFeatureFlagUseCase, private val snackbarManager: SnackbarManager, private val loggingUseCase: Logger) : ViewModel() {

    /**
     * Stays false until the init coroutine reads the stored preference.
     */
    private val bravaZoEnabled = MutableStateFlow(false)

    val bravaZoState = bravaZoEnabled.asStateFlow()

    /**
     * Counts every call and is never reset, so the flag flips on calls 5, 10, 15 and so on.
     */
    private var toggleCount = 0

    init {
        viewModelScope.launch {
            val stored = environmentUseCase.getPreferenceAsFlow().first()
            bravaZoEnabled.value = stored.toBooleanOrFalse()
        }
    }

    // QA mode flips on every fifth call.
    fun toggle(source: String) {
        toggleCount++
        if (toggleCount % 5 == 0) {
            if (!bravaZoEnabled.value) {
                // The state changes first and is saved afterwards. The steps below run at once,
                // without waiting for this coroutine.
                viewModelScope.launch {
                    bravaZoEnabled.value = !bravaZoEnabled.value
                    withContext(environmentUseCase.dispatcher) { environmentUseCase.setBoolean(bravaZoEnabled.value) }
                }
                checkFeatureFlagUseCase.setFetchInterval(true)
                snackbarManager.addMessage(R.string.qa_mode_title, R.string.qa_on_message)
                loggingUseCase.logInfo(source, "QA Mode enabled")
            } else {
                viewModelScope.launch {
                    // Saves the negated value first, so collectors see the change only after the
                    // write returns.
                    withContext(environmentUseCase.dispatcher) { environmentUseCase.setBoolean(!bravaZoEnabled.value) }
                    bravaZoEnabled.value = !bravaZoEnabled.value
                }
                checkFeatureFlagUseCase.setFetchInterval(false)
                snackbarManager.addMessage(R.string.qa_mode_title, R.string.qa_off_message)
                loggingUseCase.logInfo(source, "QA Mode disabled")
            }

        }
    }
}
