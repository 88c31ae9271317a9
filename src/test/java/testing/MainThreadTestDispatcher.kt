@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package testing

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The composition's effect dispatcher as a device has it: work resumed from another thread (a flow set on
 * Dispatchers.Default) runs on the main thread, not inline on that thread as the test host's default
 * UnconfinedTestDispatcher runs it. Such work is posted to the main looper and also handed to the scheduler, so
 * whichever of the two runs first on the main thread runs it. Passed to createEmptyComposeRule(effectContext).
 */
class MainThreadTestDispatcher : TestDispatcher() {
    override val scheduler = TestCoroutineScheduler()
    private val main = Handler(Looper.getMainLooper())

    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (!isDispatchNeeded(context)) return block.run()
        val once = AtomicBoolean()
        val task = Runnable { if (once.compareAndSet(false, true)) block.run() }
        main.post(task)
        scheduler.registerEvent(this, 0, task, context) { false }
    }
}
