/*
 * Keeps the six arguments of DeviceDashboardScreen.SessionToggles and repeats that call with the
 * Composer given to invoke.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callback.CallbackReference
import app.device.dashboard.ui.DeviceDashboardScreen

/**
 * Restarts the session toggles after recomposition.
 */
class DashboardToggleContent(
    private val isChecked: Boolean,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val onCheckedChange: Function1<*, *>,
    private val isSessionPending: Boolean,
    private val onInfoClick: CallbackReference,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Arguments go in declaration order, then composer, then changed with bit 0 set and passed
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        DeviceDashboardScreen.SessionToggles(
            isChecked,
            isEnabled,
            isLoading,
            onCheckedChange,
            isSessionPending,
            onInfoClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
