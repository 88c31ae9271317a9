package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the current animated value of [state] as the alpha of a graphics layer.
 */
class AnchorUpdateLambda(val state: Transition<*>.TransitionAnimationState<*, *>, val mode: Int) : (Any?) -> Unit {
    /**
     * The state value is read each time the block runs; it is not captured at construction.
     */
    override fun invoke(p0: Any?) {
        (p0 as GraphicsLayerScope).alpha = (state.value as Number).toFloat();
    }
}
