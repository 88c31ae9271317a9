package app.flow2

/** The label request [MutexGuardedState] shows now; [dismiss] ends it. */
interface TransitionState {
    val request: LabelSpec

    fun dismiss()
}
