/*
 * Emits the flag given at construction into the view model's isMuted flow.
 */
package app.streaming

class PublishFlagEmitter(
    private val owner: StreamingViewModel,
    private val flag: Boolean,
) {
    suspend operator fun invoke() {
        owner.isMuted.emit(flag)
    }
}
