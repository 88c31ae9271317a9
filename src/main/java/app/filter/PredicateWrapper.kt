package app.filter

import I0.S_2
import app.filter.p_2

/**
 * A [p_2], which wraps a three-argument function.
 *
 * @param function The function to wrap.
 */
internal class PredicateWrapper(val function: Function3<*, *, *, *>) : S_2(), p_2
