/*
 * Action that flips a boolean state and marks the inline constraint set dirty. Every kind branch
 * performs the same two steps, so kind does not affect the outcome. ToggleContentLambda hands an
 * instance to W.d_2.h when its layout scope's b value changes during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction(
    val state: MutableState<Boolean>,
    val constraintState: ConstraintSetForInlineDsl,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Reads then negates, so false becomes true and true becomes false; knownDirty is
                // set only after the flip.
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.knownDirty = true
            }

            1 -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.knownDirty = true
            }

            2 -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.knownDirty = true
            }

            else -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.knownDirty = true
            }
        }
    }
}
