package V

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The window size classes of material3-window-size-class (not on the class path): width and height classes with
// their breakpoints, and the pair of them.

/** Width class: 0 compact, 1 medium, 2 expanded. */
data class c_2(val p: Int) {
    companion object {
        /** The classes supported by default. */
        val q: Set<c_2> = setOf(c_2(0), c_2(1), c_2(2))

        /** All classes, widest breakpoint first. */
        val r: List<c_2> = listOf(c_2(2), c_2(1), c_2(0))

        /** The smallest width of [value]'s class. */
        fun breakpoint(value: Int): Dp = when (value) {
            2 -> 840.dp
            1 -> 600.dp
            else -> 0.dp
        }
    }
}

/** Height class: 0 compact, 1 medium, 2 expanded. */
data class a_2(val p: Int) {
    companion object {
        val q: Set<a_2> = setOf(a_2(0), a_2(1), a_2(2))

        val r: List<a_2> = listOf(a_2(2), a_2(1), a_2(0))

        /** The smallest height of [value]'s class. */
        fun breakpoint(value: Int): Dp = when (value) {
            2 -> 900.dp
            1 -> 480.dp
            else -> 0.dp
        }
    }
}

/** The window's width and height classes. */
data class b_2(val widthSizeClass: Int, val heightSizeClass: Int)
