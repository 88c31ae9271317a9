package app.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Invokes action only after hide returns; if hide throws, action never runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun suspendInvoker(
    stateHolder: SheetState,
    action: () -> Unit,
) {
    stateHolder.hide()
    action.invoke()
}
