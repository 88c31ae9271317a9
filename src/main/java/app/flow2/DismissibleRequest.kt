package app.flow2

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * This pairs a label request with the continuation waiting for its DismissResult.
 */
data class DismissibleRequest(
    override val request: LabelSpec,
    val continuation: CancellableContinuation<DismissResult>
) : TransitionState {
    /**
     * The continuation is resumed at most once. A repeat dismiss, or one after cancellation, does
     * nothing.
     */
    override fun dismiss() {
        // Resume only while the continuation has not completed yet.
        if (continuation.isActive) {
            continuation.resume(DismissResult.Dismissed)
        }
    }
}
