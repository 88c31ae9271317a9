/*
 * Looks up one of four qualified Executor components in a Firebase ComponentContainer and wraps it
 * as a coroutine dispatcher. Each instance is fixed to one qualifier by its index, so the same
 * factory class can be registered four times. The dispatcher is returned as Any, and the cast to
 * Executor is not checked first.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class QualifiedExecutorProvider(val index: Int) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        return when (index) {
            0 -> {
                val key = Qualified(Background::class.java, Executor::class.java)
                (container.get(key) as Executor).asCoroutineDispatcher()
            }

            1 -> {
                val key = Qualified(Lightweight::class.java, Executor::class.java)
                (container.get(key) as Executor).asCoroutineDispatcher()
            }

            2 -> {
                val key = Qualified(Blocking::class.java, Executor::class.java)
                (container.get(key) as Executor).asCoroutineDispatcher()
            }

            else -> {
                // Every index other than 0, 1 or 2, negatives included, lands here, so FOURTH and
                // any out-of-range index get the UiThread executor.
                val key = Qualified(UiThread::class.java, Executor::class.java)
                (container.get(key) as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Shared instances for indices 0 to 3, in this order: Background, Lightweight, Blocking and
     * UiThread.
     */
    companion object {
        val FIRST = QualifiedExecutorProvider(0)
        val SECOND = QualifiedExecutorProvider(1)
        val THIRD = QualifiedExecutorProvider(2)
        val FOURTH = QualifiedExecutorProvider(3)
    }
}
