package app.navigation2

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import device.DeviceType

/**
 * The settings graph ("settings_graph", opened at "settings"): the settings screen and its update screens, full
 * screens on compact devices and overlays otherwise.
 */
internal fun addSettingsGraph(
    builder: NavGraphBuilder,
    navController: NavHostController,
    padding: PaddingValues,
    deviceType: DeviceType,
) {
    builder.navigation("settings", "settings_graph") {
        SettingsGraph.addDestinations(this, navController, padding, deviceType)
    }
}
