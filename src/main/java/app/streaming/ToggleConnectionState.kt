/*
 * Switches streaming by speaker state: with the speaker on, streaming is turned off and a level
 * event follows; otherwise streaming is turned on.
 */
package app.streaming

class ToggleConnectionState(
    private val owner: StreamingViewModel,
) {
    suspend operator fun invoke() {
        if (owner.isSpeakerOn.value) {
            owner.setStreamingActive(false)
            owner.levelEvents.emit(Unit)
        } else {
            owner.setStreamingActive(true)
        }
    }
}
