package app.login

import L.X_2
import app.note.add.NoteActionReference
import n0.g_2

/**
 * Runs [onClick] when [visible] is set, then calls the shared helper on [focusState].
 */
class ConditionalActionLambda(private val visible:  Boolean, private val onClick:  NoteActionReference, private val focusState:  g_2, private val kind: Int) : Function1<X_2, Unit> {

    override fun invoke(scope: X_2) {
        when (this.kind) {
            0 -> {
                if (visible) {
                    onClick.invoke()
                }
                g_2.a(focusState)
            }
            else -> {
                if (visible) {
                    onClick.invoke()
                }
                g_2.a(focusState)
            }
        }
    }
}
