package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Each platform callback is turned into a suspend call. Runnable::run runs the callback on
 * whatever thread the platform delivers it on, with no extra dispatch.
 */
class MeasurementApiImpl(context: Context) {

    @JvmField
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(request: DeletionRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.deleteRegistrations(
                request.toPlatformRequest(), Runnable::run
            ) {
                // The call completes with Unit. Only the success callback is supplied here.
                continuation.resume(Unit)
            }
        }

    /**
     * Resumes with the status integer exactly as the platform reports it.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(Runnable::run) {
                continuation.resume(it)
            }
        }

    /**
     * inputEvent may be null.
     */
    suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: android.view.InputEvent?,
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.registerSource(attributionSource, inputEvent, Runnable::run) {
            continuation.resume(Unit)
        }
    }

    suspend fun registerTrigger(uri: Uri) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerTrigger(uri, Runnable::run) {
                continuation.resume(Unit)
            }
        }

    suspend fun registerWebSource(request: WebSourceRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerWebSource(request.toPlatformRequest(), Runnable::run) {
                continuation.resume(Unit)
            }
        }

    suspend fun registerWebTrigger(request: WebTriggerRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerWebTrigger(request.toPlatformRequest(), Runnable::run) {
                continuation.resume(Unit)
            }
        }
}
