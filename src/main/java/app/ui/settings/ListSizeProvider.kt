package app.ui.settings

import app.functions.ClickAction
import kotlin.jvm.internal.Lambda

/**
 * Returns the number of entries in [tags].
 */
object ListSizeProvider : Lambda<Any?>(0), ClickAction<Any?> {
    /**
     * The size is evaluated at every invoke, not captured once.
     */
    override fun invoke(): Any? = tags.size
}
