package ui.selection

import l2.l_2
import animation.w_2
import x.d_2

/**
 * Returns, depending on [mode], an entry's key or one of the two transitions built on a 700 spec.
 */
internal class SelectionKeyExtractor(
    private val mode: Int,
) : (Any) -> Any {

    override fun invoke(item: Any): Any = when (mode) {
        0 -> (item as l_2).u as Any
        1 -> w_2.a(d_2.r(700)) as Any
        else -> w_2.b(d_2.r(700)) as Any
    }

    companion object {
        val ID_KEY = SelectionKeyExtractor(0)
        val FIRST_KEY = SelectionKeyExtractor(1)
        val SECOND_KEY = SelectionKeyExtractor(2)
    }
}
