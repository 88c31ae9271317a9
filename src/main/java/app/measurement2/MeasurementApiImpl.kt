/*
 * Exposes the platform measurement service as coroutine calls: each method hands its arguments to
 * the matching MeasurementManager method and suspends until the receiver resumes. Where a request
 * wrapper is taken, it is first converted with toPlatformRequest. Every method except
 * getMeasurementApiStatus discards the platform's result and resumes with Unit through
 * unitReceiver. The only shared state is the manager fetched once when the class is built.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Each platform callback is turned into a suspend call. Runnable::run runs the callback on
 * whatever thread the platform delivers it on, with no extra dispatch. A platform error resumes
 * the call with that exception.
 */
class MeasurementApiImpl(context: Context) {

    @JvmField
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(request: DeletionRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.deleteRegistrations(
                request.toPlatformRequest(), Runnable::run, unitReceiver(continuation)
            )
        }

    /**
     * asOutcomeReceiver resumes with the Int status the platform reports, or with its error.
     */
    suspend fun getMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
        }

    /**
     * A null inputEvent is passed on unchanged.
     */
    suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: android.view.InputEvent?,
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        manager.registerSource(attributionSource, inputEvent, Runnable::run, unitReceiver(continuation))
    }

    suspend fun registerTrigger(uri: Uri) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerTrigger(uri, Runnable::run, unitReceiver(continuation))
        }

    suspend fun registerWebSource(request: WebSourceRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerWebSource(request.toPlatformRequest(), Runnable::run, unitReceiver(continuation))
        }

    suspend fun registerWebTrigger(request: WebTriggerRequest) =
        suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerWebTrigger(request.toPlatformRequest(), Runnable::run, unitReceiver(continuation))
        }

    /** Resumes with Unit on the platform's result, or with the exception it reports. */
    private fun unitReceiver(continuation: CancellableContinuation<Unit>) = object : OutcomeReceiver<Any, Exception> {
        // The result value is ignored; only the fact of completion is passed on.
        override fun onResult(result: Any) = continuation.resume(Unit)
        override fun onError(error: Exception) = continuation.resumeWithException(error)
    }
}
