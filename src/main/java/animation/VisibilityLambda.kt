package animation

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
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
        if ((p1 as TransitionScope).isTransitioningTo(
                TransitionState.PreEnter,
                TransitionState.Visible
            )
        ) {
            return this.first.data.fade?.animationSpec ?: TransitionDefaults.defaultFloatSpring
        } else if (p1.isTransitioningTo(
                TransitionState.Visible,
                TransitionState.PostExit
            )
        ) {
            return this.second.data.fade?.animationSpec ?: TransitionDefaults.defaultFloatSpring
        }
        return TransitionDefaults.defaultFloatSpring
    }

    private fun alpha(p1: Any?): Any? = when ((p1 as TransitionState).ordinal) {
        0 -> this.first.data.fade?.alpha ?: 1f
        1 -> 1f
        2 -> this.second.data.fade?.alpha ?: 1f
        else -> throw NoWhenBranchMatchedException()
    }

    private fun enter(p1: Any?): Any {
        return if ((p1 as TransitionScope).isTransitioningTo(
                TransitionState.PreEnter,
                TransitionState.Visible
            )
        ) {
            TransitionDefaults.defaultFloatSpring
        } else {
            if (p1.isTransitioningTo(
                    TransitionState.Visible,
                    TransitionState.PostExit
                )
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
