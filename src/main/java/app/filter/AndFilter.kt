package app.filter

import app.filter.p_2
import app.filter.r_2

/**
 * An [r_2], representing an `and` of two [r_2]s.
 *
 * @param first The first [r_2].
 * @param second The second [r_2].
 */
internal class AndFilter(
    val first: r_2,
    val second: r_2,
) : r_2 {
    override fun a(predicate: (p_2) -> Boolean): Boolean {
        // Short-circuits: second is not evaluated when first already fails.
        return first.a(predicate) && second.a(predicate)
    }

    override fun <R> c(initial: R, operation: (R, p_2) -> R): R {
        // Folds first, then second, so items keep their left-to-right order.
        return first.c(initial, operation).let { second.c(it, operation) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AndFilter) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // Order-sensitive like equals, so swapped operands usually hash differently.
        result += 31 * second.hashCode()
        return result
    }

    override fun toString(): String {
        return "[${c("", ToStringJoiner)}]"
    }
}
