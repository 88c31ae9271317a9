package app.flow2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Animates the value of [animatable] back to 0f. */
suspend fun AnimationResetCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    // Suspends until finished. A concurrent animateTo on this Animatable cancels this call.
    animatable.animateTo(0f)
}
