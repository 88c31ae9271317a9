package app.layout2

import F0.J_2

internal class IndexedIntLookup(
    private val values: IntArray,
    private val kind: Int
) : Function3<J_2, Int, Int, Int> {
    override fun invoke(receiver: J_2, width: Int, height: Int): Int {
        // Only width is read, as an index. Outside the array it throws.
        return values[width]
    }
}
