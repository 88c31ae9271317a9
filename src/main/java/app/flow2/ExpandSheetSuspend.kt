package app.flow2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that suspends until [state] has finished its expansion. */
@OptIn(ExperimentalMaterial3Api::class)
class ExpandSheetSuspend(
    @JvmField val state: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.expand()
    }
}
