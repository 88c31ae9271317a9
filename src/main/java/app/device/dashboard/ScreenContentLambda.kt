/*
 * Captures every argument of the device dashboard composable, including three flags, five slot
 * contents and two changed-flags values. On invoke it forwards them in their declared order to
 * that composable with the current composer. Only the two changed values are transformed before
 * the call, and the incoming changedFlags is ignored.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.navhost.FunctionReference
import app.device2.DeviceItem
import device.DeviceType
import app.executor2.EmailUtils
import app.layout.ContentPadding
import app.slots.SlotContent

/**
 * Screen content lambda.
 *
 */
class ScreenContentLambda(
    private val state: UiState,
    private val deviceType: DeviceType,
    private val contentPadding: ContentPadding,
    private val device: DeviceItem,
    private val primarySlot: SlotContent,
    private val secondarySlot: SlotContent,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val modifier: FunctionReference,
    private val callback: ActionCallback,
    private val leadingSlot: SlotContent,
    private val trailingSlot: SlotContent,
    private val bottomSlot: SlotContent,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Render.
     *
     * @param composer Jetpack Compose composer.
     * @param changedFlags Changed flags, not used.
     */
    override fun invoke(composer: Composer, @Suppress("UNUSED_PARAMETER") changedFlags: Int) {
        // Only the first changed value gets bit 0 set before updateChangedFlags. With changed = 4
        // and changed1 = 4, the callee receives the update of 5 and the update of 4.
        val updatedChanged = updateChangedFlags(changed or 0x1)
        val updatedChanged1 = updateChangedFlags(changed1)
        // These locals only alias the fields. The call below passes the primary and secondary
        // slots before the flags, and the leading, trailing and bottom slots after the callback.
        val leadingContent: SlotContent = leadingSlot
        val trailingContent: SlotContent = trailingSlot
        val primaryContent: SlotContent = primarySlot
        val secondaryContent: SlotContent = secondarySlot
        val bottomContent: SlotContent = bottomSlot
        val callbacks: ActionCallback = callback
        val modifier: FunctionReference = modifier

        EmailUtils.DeviceDashboard(
            state,
            deviceType,
            contentPadding,
            device,
            primaryContent,
            secondaryContent,
            firstFlag,
            secondFlag,
            thirdFlag,
            modifier,
            callbacks,
            leadingContent,
            trailingContent,
            bottomContent,
            composer,
            updatedChanged,
            updatedChanged1,
        )
    }
}
