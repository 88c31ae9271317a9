package app.ui

import animation.TransitionAnimationState
import graphics.GraphicsLayerScope

/**
 * Applies the current animated value of [state] as the alpha of a graphics layer.
 */
class AnchorUpdateLambda(val state: TransitionAnimationState, val mode: Int) : (Any?) -> Unit {
    /**
     * The state value is read each time the block runs; it is not captured at construction.
     */
    override fun invoke(p0: Any?) {
        (p0 as GraphicsLayerScope).setAlpha((state.valueState.value as Number).toFloat());
    }
}
