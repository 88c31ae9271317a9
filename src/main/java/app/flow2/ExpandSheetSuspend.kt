package app.flow2

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that suspends until [state] has finished its expansion. */
class ExpandSheetSuspend(
    @JvmField val state: P1_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.d()
    }
}
