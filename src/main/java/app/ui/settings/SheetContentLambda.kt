/*
 * Composable three-argument lambda that draws the settings sheet content. Invoke ignores its first
 * argument and skips the group when the change mask shows no change and the composer is skipping.
 * Otherwise it passes its six captured values and the composer to SettingsContent.
 */
package app.ui.settings

import app.flow2.FlowState
import app.functions.ClickAction
import app.functions.ComposeFunction3
import app.gauge.UiState
import app.notifications.NotificationLogger
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.sheet.SheetContent
import kotlin.jvm.internal.Lambda

class SheetContentLambda(
    val sheetState: UiState,
    val stateHolder: FlowState,
    val content: SheetContent,
    val onDismiss: NotificationLogger,
    val onStatusChange: ClickAction<Any?>,
    val onShown: ClickAction<Any?>
) : Lambda<Unit>(3), ComposeFunction3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // A result of 16 under mask 0x51 marks the inputs as unchanged. Both that and an active
        // skipping composer are needed before the group is skipped.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            SettingsContent(
                sheetState,
                stateHolder,
                content,
                onDismiss,
                onStatusChange,
                onShown,
                composer,
                4096,
            )
        }
    }
}
