package app.di

import androidx.work.WorkerFactory

/**
 * What the application reads from its component: the factories of its two MDM workers.
 */
interface AppComponent {
    val currentLocationWorkerFactory: WorkerFactory
    val registrationWorkerFactory: WorkerFactory
}
