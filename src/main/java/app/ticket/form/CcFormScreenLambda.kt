/*
 * Holds every argument of CcFormScreen so the screen can be called again as a Composer lambda. The
 * stored values are forwarded unchanged, along with the Composer supplied at invocation. The three
 * trailing Int fields are flag words that updateChangedFlags re-encodes on each call.
 */
package app.ticket.form

import app.device.dashboard.FunctionReferenceAdapter
import support.ticket.model.TicketFormData
import app.form.picker.ViewModelActionRef
import app.form.picker.UiCallbackAdapter
import app.ui.compose.CcFormFilter
import app.filedownload.ActionDispatcher
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import state.UiState
import android.content.Context

/**
 * arg1 through arg26 map one to one, in order, onto CcFormScreen's named parameters from context
 * to visualState. arg14 and arg21 are star-projected lists, so their element types are not fixed
 * here.
 */
internal class CcFormScreenLambda(
    private val arg1: Context,
    private val arg2: UiState,
    private val arg3: Float,
    private val arg4: Float,
    private val arg5: TicketFormData,
    private val arg6: ViewModelActionRef,
    private val arg7: FunctionReferenceAdapter,
    private val arg8: ViewModelActionRef,
    private val arg9: ViewModelActionRef,
    private val arg10: ViewModelActionRef,
    private val arg11: ViewModelActionRef,
    private val arg12: ViewModelActionRef,
    private val arg13: FunctionReferenceAdapter,
    private val arg14: List<*>,
    private val arg15: Boolean,
    private val arg16: Boolean,
    private val arg17: UiCallbackAdapter,
    private val arg18: UiCallbackAdapter,
    private val arg19: ViewModelActionRef,
    private val arg20: UiCallbackAdapter,
    private val arg21: List<*>,
    private val arg22: Boolean,
    private val arg23: CcFormFilter,
    private val arg24: ActionDispatcher,
    private val arg25: ViewModelActionRef,
    private val arg26: Modifier,
    private val arg27: Int,
    private val arg28: Int,
    private val arg29: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Receives the Composer to render into. The flag arguments come from the stored flag words,
     * not from p2.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ): Unit {
        // Only the first flag word gets bit 0x1 set before updateChangedFlags; the second and
        // third pass through updateChangedFlags as stored.
        val flags = arg27
        val flag = flags
        val flag1 = arg28
        val flag2 = flag1
        val flag3 = arg29
        val flag4 = flag3
        // The Composer and the three flag words follow the named arguments positionally, so their
        // order must match CcFormScreen's trailing parameters.
        CcFormScreen(
            context = arg1,
            state = arg2,
            imeAnimationDurationMs = arg3,
            imeAnimationEasing = arg4,
            config = arg5,
            iconLoader = arg6,
            colorResolver = arg7,
            titleText = arg8,
            logoTitleText = arg9,
            subtitleText = arg10,
            descriptionText = arg11,
            errorText = arg12,
            actionModifier = arg13,
            fields = arg14,
            isEditable = arg15,
            hideTrailingContent = arg16,
            onValueChange = arg17,
            onSubmit = arg18,
            imeActionType = arg19,
            onAction = arg20,
            choiceItems = arg21,
            multiSelectEnabled = arg22,
            filterPolicy = arg23,
            focusController = arg24,
            customErrorMessage = arg25,
            visualState = arg26,
            p1,
            updateChangedFlags(flag or 0x1),
            updateChangedFlags(flag2),
            updateChangedFlags(flag4)
        )
        return Unit
    }
}
