/*
 * Forwards a captured set of form screen state to a single composable call. The constructor takes
 * twenty-six values plus three flag integers. The values range from screen arguments and sheet
 * state to view model action references, UiCallbackAdapter callbacks and loading and submit flags.
 * invoke passes all of them unchanged, in declaration order, to d_2.g together with the composer
 * it receives.
 */
package app.form.picker

import D.g0_2
import W.d_2
import W.l_2
import android.content.Context
import app.compose.callbacks.SheetCallback
import app.screen.ScreenConfig
import app.ticket.details.TicketDetails
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketFormData
import y.D0_2

class ScreenContentAdapter(
    val args: FormScreenArgs,
    val context: Context,
    val sheetState: D0_2,
    val ticketDetails: TicketDetails,
    val draftDetails: TicketDetails,
    val formData: TicketFormData?,
    val onSubmit: ViewModelActionRef,
    val onSheetSelect: SheetCallback,
    val onCancel: ViewModelActionRef,
    val onFieldChange: ViewModelActionRef,
    val onCcClick: ViewModelActionRef,
    val onAttachClick: ViewModelActionRef,
    val onRemoveAttachment: ViewModelActionRef,
    val onSheetValueChange: SheetCallback,
    val attachments: List<*>,
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val onFieldClick: UiCallbackAdapter,
    val onFieldUpdate: UiCallbackAdapter,
    val ccItems: List<*>,
    val canSubmit: Boolean,
    val screenConfig: ScreenConfig,
    val onDismiss: ViewModelActionRef,
    val onFilterChange: UiCallbackAdapter,
    val onBack: ViewModelActionRef,
    val listState: g0_2,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, i2: Any?): Any? {
        // The second lambda argument must be a Number but is otherwise ignored.
        val composer = p1 as l_2
        (i2 as Number).toInt()

        // Only the first flag word gets its low bit set before a0. changedFlags 0 goes in as 1,
        // while changedFlags1 and changedFlags2 go in exactly as stored.
        val changed = d_2.a0(changedFlags or 1)
        val changed1 = d_2.a0(changedFlags1)
        val changed2 = d_2.a0(changedFlags2)

        // The argument order here mirrors the constructor, so a new captured value has to be added
        // at the matching position in both places.
        com.google.common.util.concurrent.d_2.g(
            args,
            context,
            sheetState,
            ticketDetails,
            draftDetails,
            formData,
            onSubmit,
            onSheetSelect,
            onCancel,
            onFieldChange,
            onCcClick,
            onAttachClick,
            onRemoveAttachment,
            onSheetValueChange,
            attachments,
            isLoading,
            isSubmitting,
            onFieldClick,
            onFieldUpdate,
            ccItems,
            canSubmit,
            screenConfig,
            onDismiss,
            onFilterChange,
            onBack,
            listState,
            composer,
            changed,
            changed1,
            changed2
        )

        return Unit
    }
}
