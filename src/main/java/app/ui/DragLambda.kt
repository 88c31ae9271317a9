/*
 * Acts as a callback in one of two modes, fixed by the constructor used: mode 0 takes a Size and
 * mode 1 takes a frame time in nanoseconds. target holds a size state or a Transition to match,
 * and scale applies in both modes.
 */
package app.ui

import animation.Transition
import geometry.Size
import interpolation.Interpolation
import mathutils.MathUtils
import runtime.LongStateRecord
import runtime.MutableState
import runtime.SnapshotMutableState
import snapshots.SnapshotReads

/**
 * Mode 0 stores the received size, scaled, in a size state when it changed.
 * Mode 1 advances a transition to the received frame time, honouring the duration scale.
 */
class DragLambda private constructor(val mode: Int, val target: Any, val scale: Float) : (Any) -> Unit {

    constructor(scale: Float, sizeState: MutableState<Any?>) : this(0, sizeState, scale)

    constructor(transition: Transition, scale: Float) : this(1, transition, scale)

    override fun invoke(p0: Any) {
        if (mode == 0) {
            val packedSize = (p0 as Size).packedValue
            val scaledWidth = Size.width(packedSize) * scale
            val scaledHeight = Size.height(packedSize) * scale
            @Suppress("UNCHECKED_CAST")
            val sizeState = target as MutableState<Any?>
            // The state is written only when the scaled width or height differs; for example, a
            // 100 by 50 size with scale 2 stores 200 by 100 once.
            if (Size.width((sizeState.value as Size).packedValue) != scaledWidth
                || Size.height((sizeState.value as Size).packedValue) != scaledHeight
            ) {
                val packed = Interpolation.packFloats(scaledWidth, scaledHeight)
                sizeState.value = Size(packed)
            }
        } else {
            val frameTimeNanos = (p0 as Number).toLong()
            val transition = target as Transition
            if (!transition.isSeeking()) {
                val startTimeState = transition.startTimeNanosState
                // Long.MIN_VALUE in the start-time state marks a transition that has not started,
                // so the first frame becomes the start time and the running state is set to true.
                if ((SnapshotReads.readable(startTimeState.firstRecord, startTimeState) as LongStateRecord).value == Long.MIN_VALUE) {
                    startTimeState.setLongValue(frameTimeNanos)
                    @Suppress("UNCHECKED_CAST")
                    (transition.transitionState.isRunningState as SnapshotMutableState<Any?>).value = true
                }
                var playTimeNanos = frameTimeNanos - (SnapshotReads.readable(startTimeState.firstRecord, startTimeState) as LongStateRecord).value
                // The elapsed time is divided by scale: with a start of 1,000,000,000, a frame of
                // 3,000,000,000 and scale 2, the play time is 1,000,000,000. A zero scale leaves
                // the time unscaled and makes onFrame's second argument true.
                if (scale != 0.0f) {
                    playTimeNanos = MathUtils.roundToLong(playTimeNanos.toDouble() / scale)
                }
                transition.setPlayTimeNanos(playTimeNanos)
                transition.onFrame(playTimeNanos, scale == 0.0f)
            }
        }
    }
}
