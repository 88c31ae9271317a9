/*
 * Keeps the visibility flag, the two resource numbers and the click handler for
 * DeviceDashboardScreen.StatusBanner, and repeats that call on each invoke with bit 0 of changed
 * set before updateChangedFlags.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.dashboard.ui.DeviceDashboardScreen

/**
 * Restarts the status banner after recomposition.
 */
class DashboardSectionContent(
    private val isVisible: Boolean,
    private val titleRes: Int,
    private val messageRes: Int,
    private val onClick: Function0<*>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        DeviceDashboardScreen.StatusBanner(
            isVisible,
            titleRes,
            messageRes,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
