/*
 * Wraps the dashboard screen as a composable lambda taking a Composer and an Int. The store
 * launcher, callbacks, navigation action, view model and content are captured once and can be
 * passed around as a single value. Each call forwards all of them to DashboardScreen.
 */
package app.support2

import androidx.compose.runtime.Composer
import app.dashboard.DashboardScreen
import app.layout2.ComposableContent
import app.navigation3.NavigationAction
import app.device.dashboard.StoreLauncher
import app.device2.DeviceItem

class DashboardScreenComposable(
    private val storeLauncher: StoreLauncher,
    private val onClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSelect: Function1<DeviceItem, Unit>,
    private val onSettings: () -> Unit,
    private val onLogout: () -> Unit,
    private val onAction: () -> Unit,
    private val navigation: NavigationAction,
    private val transitionController: SupportViewModel,
    private val content: ComposableContent,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Every field goes through unchanged under the same parameter name, and the
        // SupportViewModel is passed in as transitionController.
        DashboardScreen(
            storeLauncher = storeLauncher,
            onClick = onClick,
            onRefresh = onRefresh,
            onSelect = onSelect,
            onSettings = onSettings,
            onLogout = onLogout,
            onAction = onAction,
            navigation = navigation,
            transitionController = transitionController,
            content = content,
        )
    }
}
