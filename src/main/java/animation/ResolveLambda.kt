package animation

import kotlin.jvm.internal.Lambda
import transition.TransitionScope

class ResolveLambda(
    val state: TransitionController,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The enter and exit branches only touch the transition data and fall back to the default.
            val spec = if ((p1 as TransitionScope).isTransitioningTo(
                    TransitionState.PreEnter, TransitionState.Visible
                )
            ) {
                this.state.enter.data.javaClass
                null
            } else if (p1.isTransitioningTo(
                    TransitionState.Visible, TransitionState.PostExit
                )
            ) {
                this.state.exit.data.javaClass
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

    private fun TransitionScope.nodeAndOffsetSequence(): Any {
        if (this.isTransitioningTo(TransitionState.PreEnter, TransitionState.Visible)) {
            this@ResolveLambda.state.enter.data.javaClass
        } else if (this.isTransitioningTo(TransitionState.Visible, TransitionState.PostExit)) {
            this@ResolveLambda.state.exit.data.javaClass
        }
        return TransitionDefaults.defaultOffsetSpring
    }
}
