package root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.branding.CustomBranding
import app.navigation.NavigationUseCase
import app.navigation.setup.DashboardScreenLambda
import app.ui.snackbar.SnackbarManager
import device.DeviceType
import user.update.ConnectionStateHolder

/**
 * The activity's root: the window's width class picks the device type (compact: SMALL, medium: MEDIUM, expanded:
 * LARGE), and the main scaffold shows the navigation for it. The last device type laid out is kept so that a change
 * of type can be acted on.
 */
object AppRoot {
    @Composable
    fun Content(
        branding: CustomBranding,
        session: ConnectionStateHolder,
        navigation: NavigationUseCase,
        snackbar: SnackbarManager,
        sizeClass: V.b_2,
    ) {
        val deviceType = when (sizeClass.widthSizeClass) {
            0 -> DeviceType.SMALL
            1 -> DeviceType.MEDIUM
            else -> DeviceType.LARGE
        }
        val deviceTypeState = remember { mutableStateOf<DeviceType?>(deviceType) }
        DashboardScreenLambda(session, navigation, snackbar, branding, deviceType, deviceTypeState, 0)
            .invoke(currentComposer, 0)
    }
}
