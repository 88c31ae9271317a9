/*
 * Picks animation specs for an enter/exit transition: kind 0 resolves a size spec and any other
 * kind an offset spec. Each path tests whether the TransitionScope is moving PreEnter to Visible
 * or Visible to PostExit, and each returns the matching TransitionDefaults spring for every
 * direction. The file-level suppression lets the code reach the transition node's internal enter
 * and exit data. state is cast to EnterExitTransitionModifierNode only while entering or exiting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.EnterExitState as TransitionState
import androidx.compose.animation.EnterExitTransitionModifierNode as TransitionController
import androidx.compose.ui.Modifier
import transition.TransitionScope

class ResolveLambda(
    val state: Modifier.Node,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A p1 that is not a TransitionScope fails the cast with ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The enter and exit branches only touch the transition data and fall back to the default.
            val spec = if (with(p1 as TransitionScope) { TransitionState.PreEnter isTransitioningTo TransitionState.Visible }
            ) {
                (this.state as TransitionController).enter.data.javaClass
                null
            } else if (with(p1) { TransitionState.Visible isTransitioningTo TransitionState.PostExit }
            ) {
                (this.state as TransitionController).exit.data.javaClass
                null
            } else {
                TransitionDefaults.defaultSizeSpring
            }
            spec ?: TransitionDefaults.defaultSizeSpring
        }

        else -> {
            (p1 as TransitionScope).nodeAndOffsetSequence()
        }
    }

    /**
     * Runs the same direction checks as kind 0 but always ends on defaultOffsetSpring.
     */
    private fun TransitionScope.nodeAndOffsetSequence(): Any {
        if (TransitionState.PreEnter isTransitioningTo TransitionState.Visible) {
            (this@ResolveLambda.state as TransitionController).enter.data.javaClass
        } else if (TransitionState.Visible isTransitioningTo TransitionState.PostExit) {
            (this@ResolveLambda.state as TransitionController).exit.data.javaClass
        }
        return TransitionDefaults.defaultOffsetSpring
    }
}
