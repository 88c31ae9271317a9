package app.ui.settings

import app.compose.helpers.NavigationRoot
import app.compose.lambda.StateLambda
import device.DeviceType
import app.emailupdate.FunctionReferenceAdapter
import app.flow2.FlowState
import app.functions.ClickAction
import app.functions.ComposeFunction3
import app.functions.ValueAction
import app.gauge.UiState
import app.handlers.ClickHandler
import app.layout2.ComposableContent
import app.navigation.setup.NavigationHost
import app.notifications.NotificationLogger
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerImpl
import app.runtime.MutableStateHolder
import app.ui.settings.SettingsScreen
import app.navigation.NavigationUseCase
import kotlin.jvm.internal.Lambda
import user.update.ConnectionStateHolder

/**
 * Serves two composable bodies chosen by id: 0 renders SettingsScreen, and any other id renders
 * the navigation content.
 */
class BottomSheetContent(
    val state: Any?,
    val previousSize: Any?,
    val sheetState: Any?,
    val onDismiss: Any?,
    val onStatusChange: Any?,
    val id: Int
) : Lambda<Unit>(3), ComposeFunction3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (id) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the flags masked by 0x51 equal 16 and the composer
                // allows skipping.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    SettingsScreen(
                        (state as UiState),
                        (previousSize as FlowState),
                        (sheetState as NotificationLogger),
                        (onDismiss as FunctionReferenceAdapter<Any?, Any?>),
                        (onStatusChange as FunctionReferenceAdapter<Any?, Any?>),
                        composer,
                        512,
                    )
                }
            }
            else -> {
                val padding = p1 as ComposableContent
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If padding's change bits (mask 0xe) are unset, they are filled from
                // composer.changed: 4 if changed, 2 if unchanged.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
                }
                // Masked by 0x5b, the flags equal 18 only when padding is marked unchanged (2) and
                // bit 16 is set.
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = state as ConnectionStateHolder
                    val authState: Boolean = state.sessionState.value != null
                    val deviceTypeState = sheetState as MutableStateHolder
                    val currentDeviceType = deviceTypeState.value as DeviceType?
                    val composerImpl = composer as ComposerImpl

                    // Remembered callbacks, recreated when their inputs change.
                    composerImpl.startReplaceableGroup(-1986941714)
                    val navigationHost = onStatusChange as NavigationHost
                    val navigationHostChanged = composerImpl.changed(navigationHost)
                    var navigateCallback = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // The handler is rebuilt when navigationHost changes or nothing is remembered
                    // yet, so it never holds a stale host.
                    if (navigationHostChanged || navigateCallback === empty) {
                        navigateCallback = ClickHandler(navigationHost, 12)
                        composerImpl.updateRememberedValue(navigateCallback)
                    }
                    val rememberNavigateToSettingsOnMinimumWidth = navigateCallback as ClickAction<Any?>
                    // Each group is closed before the next opens, so each remembered callback
                    // keeps its own slot.
                    composerImpl.end(false)
                    composerImpl.startReplaceableGroup(-1986941628)
                    val deviceTypeStateChanged = composerImpl.changed(deviceTypeState)
                    var markCallback = composerImpl.rememberedValue()
                    if (deviceTypeStateChanged || markCallback === empty) {
                        markCallback = StateLambda(deviceTypeState, 16)
                        composerImpl.updateRememberedValue(markCallback)
                    }
                    val rememberMarkDeviceTypeSwitchCompleted = markCallback as ValueAction<Any?, Any?>
                    composerImpl.end(false)

                    // Acts only when a session exists and the device type differs from
                    // previousSize.
                    if (authState && previousSize as DeviceType? != currentDeviceType) {
                        // Navigation and the flag apply only when either the old or the new type
                        // is SMALL.
                        val hitBothSmallAndCompactSizeLimits = previousSize == DeviceType.SMALL || currentDeviceType == DeviceType.SMALL
                        if (hitBothSmallAndCompactSizeLimits) {
                            (onDismiss as NavigationUseCase).deviceTypeChanged.compareAndSet(null, true)
                            rememberNavigateToSettingsOnMinimumWidth.invoke()
                        }
                        // Runs for every type change, SMALL or not, with previousSize as the
                        // argument.
                        rememberMarkDeviceTypeSwitchCompleted.invoke((previousSize as DeviceType?))
                    }
                    NavigationRoot(
                        null,
                        navigationHost.navController,
                        if (state.initialized) "mdm_enrollment_graph" else "splash",
                        padding,
                        composerImpl,
                        ((changed shl 9) and 0x1c00) or 0x40,
                    )
                }
            }
        }
    }
}
