/*
 * Holds twenty-one shared two-argument function objects that share one invoke and pick their body
 * by tag. Tags 0–9 are empty composable bodies that only honour skipping. Tag 10 is a composable
 * that yields limited window insets. Tags 11–14 and 16–19 forward to a Measurable's intrinsic size
 * queries. Tag 15 reads a bottom sheet's current value, and any other tag turns an app bar scroll
 * state into a list of three floats. Callers take the matching companion instance, so the tag
 * fixed at construction decides the behaviour for the object's lifetime.
 */
package app.flow2

import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import kotlin.jvm.internal.Lambda

class ComposeLambdaTable(
    arity: Int,
    @JvmField val tag: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (tag) {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
            val composer = p1 as Composer
            // Skip the group when nothing changed and recomposition allows skipping
            if (((p2 as Number).toInt() and 3) == 2) {
                if (composer.skipping) composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // This group has to be closed by the endReplaceableGroup below before the insets are
            // returned, or the composer's group stack is left unbalanced.
            composer.startReplaceableGroup(58488196)
            val unusedDefault = SheetDimensions.value
            val viewMap = WindowInsetsHolder.viewMap
            val holder = WindowInsetsHolder.current(composer)
            // Insets limited to the side flags 32
            val insets = LimitInsets(holder.safeDrawing, 32)
            composer.endReplaceableGroup()
            insets
        }
        // In each intrinsic case p2 is the size on the other axis: height queries take a width and
        // width queries take a height. Tags 16–19 repeat 11–14 exactly.
        11 -> (p1 as Measurable).maxIntrinsicHeight((p2 as Number).toInt())
        12 -> (p1 as Measurable).minIntrinsicHeight((p2 as Number).toInt())
        13 -> (p1 as Measurable).maxIntrinsicWidth((p2 as Number).toInt())
        14 -> (p1 as Measurable).minIntrinsicWidth((p2 as Number).toInt())
        // p1 is ignored. p2 must be a BottomSheetState whose currentValueState is a MutableState
        // holding a BottomSheetValue, or a ClassCastException is thrown.
        15 -> ((p2 as BottomSheetState).draggableState.currentValueState as MutableState<*>).value as BottomSheetValue
        16 -> (p1 as Measurable).maxIntrinsicHeight((p2 as Number).toInt())
        17 -> (p1 as Measurable).minIntrinsicHeight((p2 as Number).toInt())
        18 -> (p1 as Measurable).maxIntrinsicWidth((p2 as Number).toInt())
        19 -> (p1 as Measurable).minIntrinsicWidth((p2 as Number).toInt())
        else -> {
            // Saves the three offsets of the scroll state as a list
            val state = p2 as AppBarScrollState
            // p1 is ignored, and this branch serves tag 20 and any tag outside 0–19. The list
            // order is offsetLimit, heightOffset, contentOffset, so code restoring from it must
            // read the same positions.
            listOf(
                state.offsetLimit.floatValue,
                state.heightOffset.floatValue,
                state.contentOffset.floatValue
            )
        }
    }

    companion object {
        /**
         * The tag of each singleton matches the number in its name, and all of them pass arity 2.
         */
        @JvmField val lambda0 = ComposeLambdaTable(2, 0)
        @JvmField val lambda1 = ComposeLambdaTable(2, 1)
        @JvmField val lambda2 = ComposeLambdaTable(2, 2)
        @JvmField val lambda3 = ComposeLambdaTable(2, 3)
        @JvmField val lambda4 = ComposeLambdaTable(2, 4)
        @JvmField val lambda5 = ComposeLambdaTable(2, 5)
        @JvmField val lambda6 = ComposeLambdaTable(2, 6)
        @JvmField val lambda7 = ComposeLambdaTable(2, 7)
        @JvmField val lambda8 = ComposeLambdaTable(2, 8)
        @JvmField val lambda9 = ComposeLambdaTable(2, 9)
        @JvmField val lambda10 = ComposeLambdaTable(2, 10)
        @JvmField val lambda11 = ComposeLambdaTable(2, 11)
        @JvmField val lambda12 = ComposeLambdaTable(2, 12)
        @JvmField val lambda13 = ComposeLambdaTable(2, 13)
        @JvmField val lambda14 = ComposeLambdaTable(2, 14)
        @JvmField val lambda15 = ComposeLambdaTable(2, 15)
        @JvmField val lambda16 = ComposeLambdaTable(2, 16)
        @JvmField val lambda17 = ComposeLambdaTable(2, 17)
        @JvmField val lambda18 = ComposeLambdaTable(2, 18)
        @JvmField val lambda19 = ComposeLambdaTable(2, 19)
        @JvmField val lambda20 = ComposeLambdaTable(2, 20)
    }
}
