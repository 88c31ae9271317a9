/*
 * Places the captured placeable in the current placement scope, using the placement function
 * chosen by kind.
 */
package app.layout2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

public class MeasureLambda(
    private val placeable: Placeable,
    private val kind: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(receiver: Placeable.PlacementScope) {
        // Every branch passes a zero position, either (0, 0) or a packed 0L. Kinds differ only in
        // which placement function is called, and unknown kinds use place.
        when (kind) {
            // placeRelative mirrors the x position in right-to-left layouts, so kinds using it put
            // the child at the right edge there. Kinds using place (6 to 8, 12 and all others)
            // keep it at the left.
            0 -> with(receiver) { placeable.placeRelative(0, 0) }
            1 -> with(receiver) { placeable.placeRelative(IntOffset.Zero) }
            2 -> with(receiver) { placeable.placeRelative(0, 0) }
            3 -> with(receiver) { placeable.placeRelative(0, 0) }
            // Kind 4 also places the child in a graphics layer, using the default layer block.
            4 -> with(receiver) { placeable.placeRelativeWithLayer(0, 0) }
            5 -> with(receiver) { placeable.placeRelative(0, 0) }
            6 -> with(receiver) { placeable.place(0, 0) }
            7 -> with(receiver) { placeable.place(0, 0) }
            8 -> with(receiver) { placeable.place(0, 0) }
            9 -> with(receiver) { placeable.placeRelative(0, 0) }
            10 -> with(receiver) { placeable.placeRelative(0, 0) }
            11 -> with(receiver) { placeable.placeRelative(0, 0) }
            12 -> with(receiver) { placeable.place(0, 0) }
            else -> with(receiver) { placeable.place(0, 0) }
        }
    }
}
