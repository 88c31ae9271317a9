/*
 * Joins two modifiers into one chain in which every element of first comes before every element of
 * second; all and any short-circuit, and the folds thread one accumulator through both halves.
 */
package app.filter

import androidx.compose.ui.Modifier

/**
 * An [Modifier], representing an `and` of two [Modifier]s.
 *
 * @param first The first [Modifier].
 * @param second The second [Modifier].
 */
internal class AndFilter(
    val first: Modifier,
    val second: Modifier,
) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
        return first.all(predicate) && second.all(predicate)
    }

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        first.any(predicate) || second.any(predicate)

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        return first.foldIn(initial, operation).let { second.foldIn(it, operation) }
    }

    /**
     * Right to left: second is folded first, and its result seeds the fold over first.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        first.foldOut(second.foldOut(initial, operation), operation)

    override fun equals(other: Any?): Boolean {
        if (other !is AndFilter) return false
        return first == other.first && second == other.second
    }

    /**
     * The hash is first + 31 * second, so hashes 1 and 2 give 63.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result += 31 * second.hashCode()
        return result
    }

    override fun toString(): String {
        return "[${foldIn("", ToStringJoiner)}]"
    }
}
