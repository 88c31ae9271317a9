/*
 * Stores a coroutine context as an immutable chain: each node holds one element and points to an
 * older left context, and a non-combined context sits at the tail. Lookups and removal walk from
 * the newest node leftward. Fold visits elements oldest first, and toString relies on that order
 * through ContextFolder.TO_STRING. Equality ignores order, and hashCode sums the element hashes,
 * so it ignores order too.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import java.io.Serializable

internal class CombinedContext(private val element: Element, private val leftContext: CoroutineContext) : CoroutineContext,
    Serializable {
    /**
     * Checks the newest element first, so when several nodes hold the same key, the newest one
     * wins; the loop ends at the first non-combined left context.
     */
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let { return it }
            val next: CoroutineContext = cur.leftContext
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side before this element, so for a chain B over A the result is
     * operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(leftContext.fold(initial, operation), element)

    /**
     * Returns this unchanged when the key is absent, so callers can detect a no-op removal by
     * identity; if the left side empties, the chain collapses to the bare element.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return leftContext }
        val newLeft = leftContext.minusKey(key)
        return when {
            newLeft === leftContext -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        // Starts at 2 because this node's element and the non-combined tail are both counted
        // before the loop adds one per further node.
        var count = 2
        var cur: CombinedContext = this
        while (true) {
            cur = (cur.leftContext as? CombinedContext) ?: return count
            count++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur: CombinedContext = context
        while (true) {
            if (!contains(cur.element)) return false
            val next: CoroutineContext = cur.leftContext
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    // Equal when both chains have the same length and every element of this one is found in the other
    override fun equals(other: Any?): Boolean =
        this === other || (other is CombinedContext && other.size() == size() &&
                other.containsAll(this))

    override fun hashCode(): Int = leftContext.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> ContextFolder.TO_STRING(acc, e) as String } + "]"
}
