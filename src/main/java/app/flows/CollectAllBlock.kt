/*
 * Tracks whether the interaction source is hovered: run collects its interactions through a kind 0
 * EmitDispatcher, which writes the answer into sink.
 */
package app.flows

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CollectAllBlock(
    val owner: MutableInteractionSource,
    val sink: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        val collected = mutableListOf<Any?>()
        owner.interactions.collect(EmitDispatcher(0, collected, sink))
    }
}
