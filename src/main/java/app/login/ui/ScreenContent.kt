/*
 * Re-invokes ScreenComposables.screen with the composer and every argument captured at
 * construction, so the screen can be composed again from outside its original call.
 */
package app.login.ui

import app.form.picker.UiCallbackAdapter
import app.phoneupdate.UiState
import kotlin.jvm.internal.Lambda
import modifiers.ScreenModifier
import runtime.Composer
import runtime.ComposerHelpers
import screens.ScreenComposables

class ScreenContent(
    val modifier: ScreenModifier,
    val uiState: UiState,
    val title: String,
    val onClick: UiCallbackAdapter,
    val enabled: Boolean,
    val visible: Boolean,
    val onBack: UiCallbackAdapter,
    val subtitle: String,
    val onNext: UiCallbackAdapter,
    val loading: Boolean,
    val active: Boolean,
    val onCancel: UiCallbackAdapter,
    val label: String,
    val onRetry: UiCallbackAdapter,
    val checked: Boolean,
    val focused: Boolean,
    val onDismiss: CredentialStore,
    val dismissible: Boolean,
    val action: CallbackReference,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // Restarts the screen composable with the captured arguments
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composer = composer as Composer
        (changed as Number).toInt()
        // The lowest bit is set before updating, so changedFlags 4 becomes 5 and 0 becomes 1.
        // defaultFlags below goes through updateChangedFlags without that bit.
        val changedUpdated: Int = ComposerHelpers.updateChangedFlags(changedFlags or 1)
        val defaultUpdated: Int = ComposerHelpers.updateChangedFlags(defaultFlags)
        ScreenComposables.screen(modifier, uiState, title, onClick, enabled, visible, onBack, subtitle, onNext, loading, active, onCancel, label, onRetry, checked, focused, onDismiss, dismissible, action, composer, changedUpdated, defaultUpdated)
        return Unit
    }
}
