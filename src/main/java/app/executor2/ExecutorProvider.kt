/*
 * Fetches one of four qualified executors from the container given to [c], chosen by an integer
 * key, and passes it to A_2.l. The companion holds one shared instance for each key from 0 to 3.
 */
package app.executor2

import E3.g_2
import Yc.A_2
import y4.Qualified
import java.util.concurrent.Executor

/**
 * Turns the executor registered under the qualifier selected by [key] into a coroutine dispatcher.
 */
class ExecutorProvider(@JvmField val key: Int) : y4.d_2 {
    /**
     * Key 1 maps to x4.c_2 and key 2 maps to x4.b_2, so the order does not follow the letters; any
     * key outside 0..2, including a negative one, falls through to x4.d_2.
     */
    override fun c(container: g_2): Any =
        when (key) {
            0 -> container.h(Qualified(x4.a_2::class.java, Executor::class.java))
                .let { A_2.l(it as Executor) }
            1 -> container.h(Qualified(x4.c_2::class.java, Executor::class.java))
                .let { A_2.l(it as Executor) }
            2 -> container.h(Qualified(x4.b_2::class.java, Executor::class.java))
                .let { A_2.l(it as Executor) }
            else -> container.h(Qualified(x4.d_2::class.java, Executor::class.java))
                .let { A_2.l(it as Executor) }
        }

    companion object {
        @JvmField
        val firstExecutor = ExecutorProvider(0)

        @JvmField
        val secondExecutor = ExecutorProvider(1)

        @JvmField
        val thirdExecutor = ExecutorProvider(2)

        @JvmField
        val fourthExecutor = ExecutorProvider(3)
    }
}
