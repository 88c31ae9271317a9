package app.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Calls [onComplete] after waiting on [stateHolder].
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun delayedInvoke(
    stateHolder: SheetState,
    onComplete: () -> Unit,
) {
    stateHolder.hide()
    // Runs only after hide returns; if hide throws, onComplete is skipped.
    onComplete.invoke()
}
