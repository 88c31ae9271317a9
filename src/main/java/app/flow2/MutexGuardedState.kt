package app.flow2

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Handles one request at a time, exposing it in [current] until its continuation is resumed. */
class MutexGuardedState {
    @JvmField val mutex: Mutex = Mutex()
    @JvmField val current: W.e0_2<W1_2?> = W.d_2.O(null, W.Q_2.u)

    suspend fun runLocked(request: X1_2): Any? = mutex.withLock {
        try {
            suspendCancellableCoroutine<Any?> { continuation ->
                current.value = W1_2(request, continuation)
            }
        } finally {
            current.value = null
        }
    }
}
