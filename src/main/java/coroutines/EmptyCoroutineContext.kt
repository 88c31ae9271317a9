/*
 * Acts as the context with no elements: lookups find nothing, fold returns its initial value, plus
 * returns the other context and removal returns itself. ContextFolder and CombinedContext test for
 * it by identity.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import java.io.Serializable

internal object EmptyCoroutineContext : CoroutineContext, Serializable {
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
