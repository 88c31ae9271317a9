package transition

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

typealias TransitionScope = Transition.Segment<EnterExitState>
