package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.location.tracking.LocationHandler
import com.solvira.mdm.domain.location.MDMCurrentLocationWorker
import com.solvira.mdm.registration.MDMRegistrationWorker
import registration.RegistrationViewModel
import repository.client.ApiClient

/**
 * Worker factory of the app component: [index] 0 builds the current-location worker, 1 the
 * registration worker, with their dependencies taken from [factory]'s component.
 */
class IndexedFactory(
    @JvmField val factory: ServiceFactory,
    @JvmField val index: Int,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker {
        val component = factory.component
        val mdmHandler = component.registrationViewModel.get() as RegistrationViewModel
        return when (index) {
            0 -> MDMCurrentLocationWorker(
                appContext,
                workerParameters,
                mdmHandler,
                component.locationHandler.get() as LocationHandler,
                component.apiClient.get() as ApiClient,
            )
            else -> MDMRegistrationWorker(appContext, workerParameters, mdmHandler)
        }
    }
}
