package view.lookup

import android.view.View
import app.R

/**
 * Lookups used when walking up a view's ancestry: the parent view, or the value stored in the view's tag.
 */
class ViewLookup : (View) -> Any? {
    private val kind: Int

    constructor(kind: Int) { this.kind = kind }

    /**
     * Kind 0 gives the parent only when it is a View; any other kind reads the tag, null on a type
     * mismatch.
     */
    override fun invoke(view: View): Any? = when (kind) {
        0 -> view.parent as? View
        else -> (view.getTag(R.id.view_lookup_tag) as? ViewLookup)
    }

    companion object {
        val PARENT: ViewLookup = ViewLookup(0)
        val TAG_ACCESSOR: ViewLookup = ViewLookup(1)
    }
}
