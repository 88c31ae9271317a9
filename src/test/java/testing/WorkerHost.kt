package testing

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import org.robolectric.Shadows
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs a worker once as WorkManager does, in the place of work-testing's TestListenableWorkerBuilder (not on the
 * class path): the worker is built by the application's own WorkManager configuration (its worker factory).
 */
object WorkerHost {
    fun run(context: Context, worker: Class<out ListenableWorker>, timeoutMs: Long = 15_000): ListenableWorker.Result {
        val configuration = (context.applicationContext as Configuration.Provider).workManagerConfiguration
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), configuration.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val built = configuration.workerFactory.createWorkerWithDefaultFallback(context, worker.name, params)!!
        val result = built.startWork()
        val end = System.currentTimeMillis() + timeoutMs
        while (!result.isDone && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return result.get(1, TimeUnit.SECONDS)
    }
}
