package app.filter

import app.filter.p_2

/**
 * A [Function2], which receives a [String] and a [p_2] and returns the [p_2]'s [toString] value,
 * appended to the [String] after a comma when the [String] is not empty.
 */
internal object ToStringJoiner : Function2<String, p_2, String> {
    override fun invoke(p1: String, p2: p_2): String {
        return when {
            // An empty accumulator means no item yet, so no leading comma is written.
            p1.isEmpty() -> p2.toString()
            else -> "$p1, $p2"
        }
    }
}
