package app.compose.helpers

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation2.NavGraphBuilderLambda
import app.streaming.StreamingViewModel
import app.ui.theme.DarkAppColors
import app.ui.theme.LightAppColors
import app.ui.theme.LocalAppColors
import device.DeviceType

/**
 * The app's navigation in its theme (the light or dark scheme, as the system is): the graph of every route, laid
 * out for [deviceType], opened at [startRoute], inside the scaffold's [padding].
 */
@Composable
fun NavigationRoot(
    modifier: Modifier?,
    navController: NavHostController,
    startRoute: String,
    padding: PaddingValues,
    deviceType: DeviceType,
) {
    val context = LocalContext.current
    val streamingViewModel: StreamingViewModel = hiltViewModel()
    val dark = isSystemInDarkTheme()
    val colors = if (dark) DarkAppColors else LightAppColors
    CompositionLocalProvider(LocalAppColors provides colors) {
        MaterialTheme(
            colorScheme = if (dark) {
                darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface)
            } else {
                lightColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface)
            },
        ) {
            val graph = remember(navController, padding, deviceType, streamingViewModel, context) {
                NavGraphBuilderLambda(navController, padding, deviceType, streamingViewModel, context, 7)
            }
            NavHost(navController, startRoute, modifier ?: Modifier) { graph.invoke(this) }
        }
    }
}
