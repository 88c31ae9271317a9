package app.ui.compose

class ToggleStateAction(
    val state: W.W_2<Boolean>,
    val constraintState: j1.j,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.s = true
            }

            1 -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.s = true
            }

            2 -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.s = true
            }

            else -> {
                val currentVal = state.value
                state.value = !currentVal
                val currentState = constraintState
                currentState.s = true
            }
        }
    }
}
