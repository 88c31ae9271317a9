/*
 * Resolves fade parameters from an EnterTransition (first) and an ExitTransition (second), with
 * kind choosing the query. Kind 0 picks the alpha animation spec, and kind 1 maps a state to its
 * alpha. Kind 2 returns defaultFloatSpring, and any other kind returns 1f. Kinds 0 and 2 expect a
 * TransitionScope and test its direction, while the rest expect an EnterExitState and switch on
 * its ordinal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitState as TransitionState
import androidx.compose.animation.EnterTransition as TransitionHost
import androidx.compose.animation.ExitTransition as TransitionHolder
import transition.TransitionScope

class VisibilityLambda(
    val first: TransitionHost,
    val second: TransitionHolder,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            source(p1)
        }

        1 -> {
            alpha(p1)
        }

        2 -> {
            enter(p1)
        }

        else -> {
            exit(p1)
        }
    }

    private fun source(p1: Any?): Any {
        if (with(p1 as TransitionScope) { TransitionState.PreEnter isTransitioningTo TransitionState.Visible }
        ) {
            // Entering uses the enter fade's spec and exiting uses the exit fade's spec; a missing
            // fade, or any other state pair, falls back to defaultFloatSpring.
            return this.first.data.fade?.animationSpec ?: TransitionDefaults.defaultFloatSpring
        } else if (with(p1) { TransitionState.Visible isTransitioningTo TransitionState.PostExit }
        ) {
            return this.second.data.fade?.animationSpec ?: TransitionDefaults.defaultFloatSpring
        }
        return TransitionDefaults.defaultFloatSpring
    }

    /**
     * Ordinals follow the order PreEnter, Visible, PostExit: PreEnter takes the enter fade's
     * alpha, Visible is fully opaque, and PostExit takes the exit fade's alpha, each 1f when there
     * is no fade.
     */
    private fun alpha(p1: Any?): Any? = when ((p1 as TransitionState).ordinal) {
        0 -> this.first.data.fade?.alpha ?: 1f
        1 -> 1f
        2 -> this.second.data.fade?.alpha ?: 1f
        else -> throw NoWhenBranchMatchedException()
    }

    private fun enter(p1: Any?): Any {
        return if (with(p1 as TransitionScope) { TransitionState.PreEnter isTransitioningTo TransitionState.Visible }
        ) {
            TransitionDefaults.defaultFloatSpring
        } else {
            if (with(p1) { TransitionState.Visible isTransitioningTo TransitionState.PostExit }
            ) {
                this.second.data
            }
            TransitionDefaults.defaultFloatSpring
        }
    }

    private fun exit(p1: Any?): Any? {
        return when ((p1 as TransitionState).ordinal) {
            0 -> 1f
            1 -> 1f
            2 -> {
                this.second.data
                1f
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
