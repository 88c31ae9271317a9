package ui.selection

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Returns, depending on [mode], an entry's key or one of the two transitions built on a 700 spec.
 */
internal class SelectionKeyExtractor(
    private val mode: Int,
) : (Any) -> Any {

    override fun invoke(item: Any): Any = when (mode) {
        0 -> (item as NavBackStackEntry).id as Any
        1 -> fadeIn(tween(700)) as Any
        else -> fadeOut(tween(700)) as Any
    }

    companion object {
        val ID_KEY = SelectionKeyExtractor(0)
        val FIRST_KEY = SelectionKeyExtractor(1)
        val SECOND_KEY = SelectionKeyExtractor(2)
    }
}
