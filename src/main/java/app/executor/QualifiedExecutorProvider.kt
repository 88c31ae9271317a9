package app.executor

import E3.g_2
import kotlinx.coroutines.asCoroutineDispatcher
import y4.d_2
import y4.n_2
import java.util.concurrent.Executor

class QualifiedExecutorProvider(val index: Int) : d_2 {

    override fun c(container: g_2): Any {
        return when (index) {
            0 -> {
                val key = n_2(x4.a_2::class.java, Executor::class.java)
                (container.h(key) as Executor).asCoroutineDispatcher()
            }

            1 -> {
                val key = n_2(x4.c_2::class.java, Executor::class.java)
                (container.h(key) as Executor).asCoroutineDispatcher()
            }

            2 -> {
                val key = n_2(x4.b_2::class.java, Executor::class.java)
                (container.h(key) as Executor).asCoroutineDispatcher()
            }

            else -> {
                val key = n_2(x4.d_2::class.java, Executor::class.java)
                (container.h(key) as Executor).asCoroutineDispatcher()
            }
        }
    }

    companion object {
        val FIRST = QualifiedExecutorProvider(0)
        val SECOND = QualifiedExecutorProvider(1)
        val THIRD = QualifiedExecutorProvider(2)
        val FOURTH = QualifiedExecutorProvider(3)
    }
}
