/*
 * Runs one blocking callback under a shared semaphore, so every caller using that semaphore shares
 * the same cap on concurrent runs.
 */
package app.cache

import scheduling.Scheduler
import kotlinx.coroutines.sync.Semaphore
import menu.MenuItemCallback
import kotlinx.coroutines.runInterruptible

class CachedLoader(
    private val cache: Cache,
    private val scheduler: Scheduler,
    private val semaphore: Semaphore,
    private val limit: Int
) {
    suspend fun runThrottled(): DeviceIdBlock {
        semaphore.acquire()
        return try {
            // Blocking work runs interruptibly so cancellation can stop it
            runInterruptible {
                MenuItemCallback(this@CachedLoader, 5).invoke()
            }
        } finally {
            // The release sits in finally so a failed or cancelled call still returns its permit;
            // otherwise later callers would suspend forever.
            semaphore.release()
        }
    }
}
