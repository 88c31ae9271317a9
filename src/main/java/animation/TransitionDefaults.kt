package animation

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The default springs of enter and exit transitions (private in compose-animation). */
object TransitionDefaults {
    val defaultFloatSpring = spring<Float>(stiffness = Spring.StiffnessMediumLow)
    val defaultSizeSpring = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
    val defaultOffsetSpring = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}
