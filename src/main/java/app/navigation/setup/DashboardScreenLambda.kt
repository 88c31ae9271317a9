/*
 * Builds the dashboard screen inside a Compose group. It remembers a SnackbarHostState,
 * NavController and coroutine scope, then combines them with the injected connection state,
 * navigation use case, snackbar manager, resources and theme colors into one NavigationHost. A
 * Scaffold passes that host to both its snackbar slot and its body. The six constructor arguments
 * are untyped and cast on use, so their order must be connection state, navigation use case,
 * snackbar manager, branding, device type, then mutable state. Only kind 0 draws anything; any
 * other kind returns without composing.
 */
package app.navigation.setup

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.branding.CustomBranding
import app.compose.lambda.composeContent
import device.DeviceType
import app.ui.snackbar.SnackbarManager
import app.navigation.NavigationUseCase
import app.ui.settings.BottomSheetContent as SettingsScreenHost
import app.ui.theme.AppTheme
import app.ui.system.SystemBarsColor
import user.update.ConnectionStateHolder

internal class DashboardScreenLambda(private val argument0: Any, private val argument1: Any, private val argument2: Any, private val argument3: Any, private val argument4: Any, private val argument5: Any, private val kind: Int, ) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        when (kind) {
            0 -> {
                // With mask 0xb equal to 2 and a skipping composer, the previous output is kept
                // and nothing below runs.
                if ((p2 and 0xb) == 2) {
                    val composer = p1
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val composer = p1
                composer.composeContent(0) {
                val snackBarHostState = remember { SnackbarHostState() }
                val connectionState = argument0 as ConnectionStateHolder
                val navigationUseCase = argument1 as NavigationUseCase
                val snackbarManager = argument2 as SnackbarManager
                val navController = rememberNavController()
                LocalConfiguration.current
                val resources = (LocalContext.current as Context).resources
                val scope = rememberCoroutineScope()
                val colors = AppTheme.colors
                // Rebuilt only when navController, snackbarManager, resources or scope change; new
                // colors, connection state or use case alone keep the earlier host.
                val mainClickListener = remember(navController, snackbarManager, resources, scope) {
                    NavigationHost(snackBarHostState, connectionState, navigationUseCase, navController, snackbarManager, resources, colors, scope)
                }
                SystemBarsColor((argument3 as CustomBranding).themeBranding)
                val insets = ScaffoldDefaults.contentWindowInsets
                // Kind 0 renders AppStateContent as the snackbar host, while the Scaffold body
                // below receives the content padding.
                val topCompletedSyncHeroText = DashboardContentLambda(0, snackBarHostState, mainClickListener)
                val chunkSyncedHeroText = SettingsScreenHost(connectionState, argument4 as DeviceType, argument5 as MutableState<*>, argument1 as NavigationUseCase, mainClickListener, 1)
                Scaffold(
                    snackbarHost = { topCompletedSyncHeroText.invoke(currentComposer, 0) },
                    contentWindowInsets = insets,
                ) { padding -> chunkSyncedHeroText.invoke(padding, currentComposer, 0) }
                }
            }
        }
    }
}
