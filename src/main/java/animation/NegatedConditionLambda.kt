/*
 * Graphics-layer block that turns clip on only when negated is false and condition returns true;
 * when negated is true, condition is not called.
 */
package animation

import androidx.compose.ui.graphics.GraphicsLayerScope as DrawScope
import kotlin.jvm.internal.Lambda

class NegatedConditionLambda(
    val negated: Boolean,
    val condition: Function0<*>,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override operator fun invoke(p1: DrawScope) {
        p1.clip = !negated && condition.invoke() as Boolean
    }
}
