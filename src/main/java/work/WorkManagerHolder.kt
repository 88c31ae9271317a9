package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Builds each worker with the factory registered under its class name; other workers are left to
 * WorkManager's default factory.
 */
class WorkManagerHolder(private val workerFactories: Map<String, WorkerFactory>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories[workerClassName]?.createWorker(appContext, workerClassName, workerParameters)
}
