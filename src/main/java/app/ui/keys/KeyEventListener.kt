/*
 * Compose modifier node that passes key events to optional callbacks: onKeyCallback in the pre-key
 * pass, onKeyFallback in the normal pass. Returning true consumes the event, and a missing
 * callback leaves it unconsumed.
 */
package app.ui.keys

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

class KeyEventListener(
) : Modifier.Node(), KeyInputModifierNode {
    var onKeyCallback: ((KeyEvent) -> Boolean)? = null
    var onKeyFallback: ((KeyEvent) -> Boolean)? = null
    override fun onPreKeyEvent(event: KeyEvent): Boolean = onKeyCallback?.invoke(event) ?: false
    override fun onKeyEvent(event: KeyEvent): Boolean = onKeyFallback?.invoke(event) ?: false
}
