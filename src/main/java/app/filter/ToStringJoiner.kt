package app.filter

import androidx.compose.ui.Modifier

/**
 * A [Function2], which receives a [String] and a [Modifier.Element] and returns the [Modifier.Element]'s [toString] value,
 * appended to the [String] after a comma when the [String] is not empty.
 */
internal object ToStringJoiner : Function2<String, Modifier.Element, String> {
    override fun invoke(p1: String, p2: Modifier.Element): String {
        return when {
            // An empty accumulator means no item yet, so no leading comma is written.
            p1.isEmpty() -> p2.toString()
            else -> "$p1, $p2"
        }
    }
}
