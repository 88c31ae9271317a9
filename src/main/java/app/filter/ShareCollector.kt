package app.filter

import app.filter.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [body] with the value of a new session, which is stored in [ref]. A session previously
 * stored in [ref] is cancelled and joined first.
 *
 * @param block Creates the value of the new session from the current scope.
 * @param ref The [AtomicReference], where the current session is stored.
 * @param body The suspending function to invoke with the value of the new session.
 */
internal suspend fun <T, R> shareCollector(
    block: (CoroutineScope) -> T,
    ref: AtomicReference<t_2<T>?>,
    body: suspend (T) -> R,
): R = coroutineScope {
    // Keeps this scope's job so a later call can cancel and await it.
    val deferred = t_2(coroutineContext.job, block(this))

    // Swap in first; the previous session's job has completed before body starts.
    ref.getAndSet(deferred)?.a?.cancelAndJoin()

    try {
        body(deferred.b)
    } finally {
        // Clears the reference only while it still holds this session.
        do {
            // Retries only while the reference still holds this session; a newer session is never
            // cleared.
            val result = ref.compareAndSet(deferred, null)
        } while (!result && ref.get() === deferred)
    }
}
