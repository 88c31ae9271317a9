/*
 * Emits one Unit into levelEvents each time run is called.
 */
package app.streaming

internal class FlowTrigger(private val controller: StreamingViewModel) {

    suspend fun run() {
        controller.levelEvents.emit(Unit)
    }
}
