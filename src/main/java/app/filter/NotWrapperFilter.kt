package app.filter

import androidx.compose.ui.Modifier

/**
 * A [Function1], which checks whether the [Modifier.Element] receiver is not a [PredicateWrapper].
 */
internal object NotWrapperFilter : Function1<Modifier.Element, Boolean> {
    override fun invoke(p1: Modifier.Element): Boolean {
        // Any element that is not a wrapper passes; wrappers are rejected.
        return p1 !is PredicateWrapper
    }
}
