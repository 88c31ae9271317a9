package app.ui.keys

import android.view.KeyEvent
import app.filter.LoadBlock

class KeyEventListener(
) : LoadBlock(), KeyHandler {
    var onKeyCallback: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyFallback: ((KeyEventWrapper) -> Boolean)? = null
    /**
     * With no callback set, the event counts as unhandled and passes on.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean = onKeyCallback?.invoke(KeyEventWrapper(event)) ?: false
    override fun onKeyEvent(event: KeyEvent): Boolean = onKeyFallback?.invoke(KeyEventWrapper(event)) ?: false
}
