/*
 * Holds anchor positions by key and finds the nearest one; on an empty map both lookups return
 * null, and an absent anchor's position is NaN.
 */
package app.ui

import kotlin.math.abs

data class MapDraggableAnchors<T>(val anchors: Map<T, Float>) {
    fun closestAnchor(position: Float): T? = anchors.minByOrNull { abs(position - it.value) }?.key
    fun closestAnchorInDirection(position: Float, direction: Boolean): T? = anchors.minByOrNull { (_, anchorPosition) ->
        when {
            // Anchors on the wrong side score infinity; if every anchor does, the first one in
            // iteration order still wins.
            direction && anchorPosition < position -> Float.POSITIVE_INFINITY
            !direction && anchorPosition > position -> Float.POSITIVE_INFINITY
            else -> abs(anchorPosition - position)
        }
    }?.key

    fun positionOf(anchor: T): Float = anchors[anchor] ?: Float.NaN

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
