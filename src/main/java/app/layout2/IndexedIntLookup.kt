/*
 * Returns values[width] and reads neither the receiver, height nor kind; a width outside 0 until
 * values.size throws ArrayIndexOutOfBoundsException.
 */
package app.layout2

import androidx.compose.ui.layout.Measurable

internal class IndexedIntLookup(
    private val values: IntArray,
    private val kind: Int
) : Function3<Measurable, Int, Int, Int> {
    override fun invoke(receiver: Measurable, width: Int, height: Int): Int {
        return values[width]
    }
}
