/*
 * Captures a fixed set of picker flags, callbacks, a maximum count and items, and renders them
 * through TextStyleFactory.PickerContent each time it is invoked as a two-argument Composer
 * function. Nothing is read from mutable state here, so every invocation forwards the same
 * captured values, followed by the composer and two flag words derived from widthCallback and
 * heightCallback.
 */
package attach.picker

import android.content.Context
import androidx.compose.runtime.Composer
import app.device.dashboard.DashboardCallbackAdapter
import app.device.dashboard.FunctionReferenceAdapter
import app.filedownload.ActionDispatcher
import app.ui.components.ComposeComponents
import app.ui.compose2.TextStyleFactory
import kotlin.jvm.internal.Lambda

class PickerContentLambda(
    private val ctx: Context,
    private val allowCameraFlag: Boolean,
    private val onPickFileCallback: ActionDispatcher,
    private val allowMultipleFlag: Boolean,
    private val onCloseCameraCallback: ActionDispatcher,
    private val onAddCallback: FunctionReferenceAdapter,
    private val onRefreshCallback: ActionDispatcher,
    private val onLibraryCallback: ActionDispatcher,
    private val maxCount: Int,
    private val items: List<Any>,
    private val onAttachCallback: DashboardCallbackAdapter,
    private val onRemoveCallback: FunctionReferenceAdapter,
    private val onCameraCallback: ActionDispatcher,
    private val showRationaleFlag: Boolean,
    private val onRationaleCallback: ActionDispatcher,
    private val showErrorFlag: Boolean,
    private val onErrorCallback: FunctionReferenceAdapter,
    private val onNicErrorCallback: ActionDispatcher,
    private val widthCallback: Int,
    private val heightCallback: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p2 is never read, so the flags passed on come only from the stored width and height values.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // OR-ing with 1 forces the lowest bit before conversion; e.g. widthCallback 4 becomes 5,
        // while heightCallback is converted unchanged.
        val width = ComposeComponents.updateChangedFlags(widthCallback or 1)
        val height = ComposeComponents.updateChangedFlags(heightCallback)
        // Constructor values are passed in declaration order, with the composer and both flag
        // words last.
        TextStyleFactory.PickerContent(
            ctx, allowCameraFlag, onPickFileCallback, allowMultipleFlag, onCloseCameraCallback,
            onAddCallback, onRefreshCallback, onLibraryCallback, maxCount, items,
            onAttachCallback, onRemoveCallback, onCameraCallback, showRationaleFlag, onRationaleCallback, showErrorFlag,
            onErrorCallback,
            onNicErrorCallback,
            p1, width, height
        )
    }
}
