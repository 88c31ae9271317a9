/*
 * Returns the parent of a ViewParent argument; any other argument makes the cast throw.
 */
package viewparent

import android.view.ViewParent

object ParentGetter : (Any?) -> Any? {
    override fun invoke(viewParent: Any?) = (viewParent as ViewParent).getParent()
}
