package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Handles one request at a time, exposing it in [current] until its continuation is resumed. */
class MutexGuardedState {
    @JvmField val mutex: Mutex = Mutex()
    @JvmField val current: MutableState<DismissibleRequest?> = mutableStateOf(null)

    suspend fun runLocked(request: LabelSpec): Any? = mutex.withLock {
        try {
            suspendCancellableCoroutine<DismissResult> { continuation ->
                current.value = DismissibleRequest(request, continuation)
            }
        } finally {
            current.value = null
        }
    }
}
