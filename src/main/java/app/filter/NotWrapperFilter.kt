package app.filter

import app.filter.p_2

/**
 * A [Function1], which checks whether the [p_2] receiver is not a [PredicateWrapper].
 */
internal object NotWrapperFilter : Function1<p_2, Boolean> {
    override fun invoke(p1: p_2): Boolean {
        // Any p_2 that is not a wrapper passes; wrappers are rejected.
        return p1 !is PredicateWrapper
    }
}
