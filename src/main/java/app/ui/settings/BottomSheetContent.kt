/*
 * Composable three-argument lambda that draws the scaffold body. Invoke receives the padding, the
 * composer and a changed bitmask, and skips the group when nothing changed. Otherwise it reads the
 * connection and device-type state. While a session exists and the size class moves to or from
 * SMALL, it navigates to settings. When a session exists and the type has changed, it stores the
 * previous type. Last, it draws NavigationRoot with the host's controller.
 */
package app.ui.settings

import androidx.compose.foundation.layout.PaddingValues as ComposableContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as MutableStateHolder
import androidx.compose.runtime.remember
import app.compose.helpers.NavigationRoot
import app.compose.lambda.composeContent
import device.DeviceType
import app.navigation.setup.NavigationHost
import app.navigation.NavigationUseCase
import kotlin.jvm.internal.Lambda
import user.update.ConnectionStateHolder

/**
 * The main scaffold's body: the navigation content inside the scaffold's padding.
 */
class BottomSheetContent(
    val state: Any?,
    val previousSize: Any?,
    val sheetState: Any?,
    val onDismiss: Any?,
    val onStatusChange: Any?,
    val id: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (id) {
            else -> {
                val padding = p1 as ComposableContent
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The bits under 0xe hold the padding's change state. When they are unset, the
                // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // A masked value of 18 marks the inputs as unchanged. The group is skipped only in
                // that case, and only while the composer is skipping.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.composeContent(0) {
                    val state = state as ConnectionStateHolder
                    val authState: Boolean = state.sessionState.value != null
                    val deviceTypeState = sheetState as MutableStateHolder<*>
                    val currentDeviceType = deviceTypeState.value as DeviceType?

                    // Remembered callbacks, recreated when their inputs change.
                    val navigationHost = onStatusChange as NavigationHost
                    // The callback is remembered with the host as its key, so it is rebuilt only
                    // when a different host is passed.
                    val rememberNavigateToSettingsOnMinimumWidth = remember(navigationHost) {
                        { navigationHost.navController.navigate("settings_graph") }
                    }
                    val rememberMarkDeviceTypeSwitchCompleted = remember(deviceTypeState) {
                        { type: DeviceType? -> (deviceTypeState as MutableStateHolder<DeviceType?>).value = type }
                    }

                    // This needs a session and a previous type that differs from the current one.
                    // A change between two types that are both not SMALL skips navigation and only
                    // updates the state.
                    if (authState && previousSize as DeviceType? != currentDeviceType) {
                        val hitBothSmallAndCompactSizeLimits = previousSize == DeviceType.SMALL || currentDeviceType == DeviceType.SMALL
                        if (hitBothSmallAndCompactSizeLimits) {
                            (onDismiss as NavigationUseCase).deviceTypeChanged.compareAndSet(null, true)
                            rememberNavigateToSettingsOnMinimumWidth.invoke()
                        }
                        // Writing the previous type into the state makes the two values equal, so
                        // this branch stays off until the previous type changes.
                        rememberMarkDeviceTypeSwitchCompleted.invoke((previousSize as DeviceType?))
                    }
                    // The start destination is "mdm_enrollment_graph" when the state is
                    // initialized, and "splash" otherwise.
                    NavigationRoot(
                        null,
                        navigationHost.navController,
                        if (state.initialized) "mdm_enrollment_graph" else "splash",
                        padding,
                        previousSize as DeviceType,
                    )
                }
            }
        }
    }
}
