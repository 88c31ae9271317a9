/*
 * Keyboard action handler: when a key action fires, it runs the stored click action only if
 * visible is true, then always clears focus through the focus manager. Both kind branches run
 * these same steps.
 */
package app.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.note.add.NoteActionReference

/**
 * Runs [onClick] when [visible] is set, then calls the shared helper on [focusState].
 */
class ConditionalActionLambda(private val visible:  Boolean, private val onClick:  NoteActionReference, private val focusState:  FocusManager, private val kind: Int) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        when (this.kind) {
            0 -> {
                if (visible) {
                    onClick.invoke()
                }
                focusState.clearFocus()
            }
            else -> {
                if (visible) {
                    onClick.invoke()
                }
                focusState.clearFocus()
            }
        }
    }
}
