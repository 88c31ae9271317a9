/*
 * Holds seven untyped argument slots plus a Boolean and changed flags, which the public
 * constructors fill, and replays them into one of nine composable calls when invoked with a
 * Composer. Each constructor fixes which value lands in which slot, and invoke casts the slots
 * back according to type. The slot order in a constructor and the casts in the matching branch
 * must therefore agree. Branches 2 to 7 share one layout but cast the two callback slots to
 * different types.
 */
package app.form.picker

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.filedownload.ActionDispatcher
import app.compose.helpers.ErrorView
import app.viewmodel.CcActionFunction
import app.form.components.FormComponents
import app.formviewmodel.TicketEvent
import app.input.InputFieldHost
import app.password.PasswordFieldHost
import app.login.ui.CallbackReference
import app.login.ui.PasswordActionAdapter
import app.emailupdate.FunctionReferenceAdapter
import app.screen.ScreenHost
import app.selection.SelectionViewModel
import app.settings.SettingsScreenHost
import app.ui.compose2.LambdaAdapter4
import app.ui.compose4.ComposeHelpers
import app.ui.divider.HorizontalDivider
import app.ui.state.UiState
import support.ticket.model.TicketCustomField

// `type` selects which composable is restarted with the captured arguments
class ComposeContentLambda private constructor(
    private val type: Int,
    private val f1: Any?,
    private val f2: Boolean,
    private val changed: Int,
    private val f3: Any?,
    private val f4: Any?,
    private val f5: Any?,
    private val f6: Any?,
    private val f7: Any?
) : (Composer, Int) -> Unit {

    /**
     * Type 0 layout: f1 context, f2 isError, f3 state, f4 field, f5 formEvent, f6 onValidate, f7
     * onDateSetListener.
     */
    constructor(
        context: Context,
        state: n0.g_2,
        isError: Boolean,
        field: TicketCustomField,
        formEvent: TicketEvent,
        onValidate: ActionDispatcher,
        onDateSetListener: LambdaAdapter4,
        changed: Int
    ) : this(0, context, isError, changed, state, field, formEvent, onValidate, onDateSetListener)

    /**
     * Type 1 layout: f1 context, f2 flag, f3 viewModelStore, f4 lambdaRef, f5 contextRef, f6
     * stateRef, f7 modifier.
     */
    constructor(
        viewModelStore: SelectionViewModel,
        context: Context,
        lambdaRef: PickerAction,
        contextRef: PickerAction,
        flag: Boolean,
        stateRef: PickerAction,
        modifier: i0.r_2,
        changed: Int
    ) : this(1, context, flag, changed, viewModelStore, lambdaRef, contextRef, stateRef, modifier)

    /**
     * Stores type 8, which no branch matches, so it reaches the else branch; positiveLabel lands
     * in f6 and is read there as secondLabel.
     */
    constructor(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        alignment: i0.r_2,
        androidIcon: u0.c_2,
        positiveLabel: String,
        resultRef: S.H_2,
        changed: Int
    ) : this(8, label, selected, changed, onClick, alignment, androidIcon, positiveLabel, resultRef)

    /**
     * The caller chooses the type, used by branches 2 to 7: f1 initialTime, f2 is24Hour, f3
     * timePicker, f4 positiveLabel, f5 negativeLabel, f6 onSelected, f7 onValidationChanged. The
     * two references must be instances of the classes the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    constructor(
        timePicker: n0.g_2,
        initialTime: UiState,
        positiveLabel: String,
        negativeLabel: String,
        onSelected: kotlin.jvm.internal.FunctionReferenceImpl,
        is24Hour: Boolean,
        onValidationChanged: kotlin.jvm.internal.FunctionReferenceImpl,
        changed: Int,
        type: Int
    ) : this(type, initialTime, is24Hour, changed, timePicker, positiveLabel, negativeLabel, onSelected, onValidationChanged)

    /**
     * Same slot layout as the previous constructor; only the parameter order differs.
     */
    constructor(
        initialTime: UiState,
        positiveLabel: String,
        negativeLabel: String,
        onSelected: kotlin.jvm.internal.FunctionReferenceImpl,
        onValidationChanged: kotlin.jvm.internal.FunctionReferenceImpl,
        timePicker: n0.g_2,
        is24Hour: Boolean,
        changed: Int,
        type: Int
    ) : this(type, initialTime, is24Hour, changed, timePicker, positiveLabel, negativeLabel, onSelected, onValidationChanged)

    /**
     * The incoming Int is not read; every branch builds its flags from the captured changed value
     * instead.
     */
    override fun invoke(composer: Composer, changedInt: Int) {
        when (type) {
            0 -> {
                // Setting bit 0 asks Compose to run the restarted call even if its inputs look
                // unchanged; for example, a captured changed of 6 becomes 7 before
                // updateChangedFlags.
                val newChanged = updateChangedFlags(changed or 1)
                val onValidate = f6 as ActionDispatcher
                val onDateSetListener = f7 as LambdaAdapter4
                val field = f4 as TicketCustomField
                val formEvent = f5 as TicketEvent
                com.google.common.util.concurrent.d_2.w(f1 as Context, f3 as n0.g_2, f2, field, formEvent, onValidate, onDateSetListener, composer, newChanged)
            }
            1 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val lambdaRef = f4 as PickerAction
                val contextRef = f5 as PickerAction
                val stateRef = f6 as PickerAction
                HorizontalDivider.SelectionField(f3 as SelectionViewModel, f1 as Context, lambdaRef, contextRef, f2, stateRef, f7 as i0.r_2, composer, newChanged)
            }
            // Branches 2 to 7 read the same slots, but each callee takes them in its own order,
            // with composer in a different position, so when editing, match the callee signature
            // rather than the neighbouring branch.
            2 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val positiveLabel = f4 as String
                // Here f6 must be a ValueChangeReference and f7 a CcActionFunction, as in branch
                // 3; branches 4 and 5 expect a FunctionReferenceAdapter in f7 instead.
                val onSelected = f6 as ValueChangeReference
                val onValidationChanged = f7 as CcActionFunction
                val initialTime = f1 as UiState
                InputFieldHost.InputField(newChanged, onSelected, onValidationChanged, composer, positiveLabel, f5 as String, f3 as n0.g_2, initialTime, f2)
            }
            3 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val onValidationChanged = f7 as CcActionFunction
                val positiveLabel = f4 as String
                val onSelected = f6 as ValueChangeReference
                val timePicker = f3 as n0.g_2
                val initialTime = f1 as UiState
                SettingsScreenHost.SettingsField(newChanged, onSelected, onValidationChanged, composer, positiveLabel, f5 as String, timePicker, initialTime, f2)
            }
            4 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val positiveLabel = f4 as String
                val onSelected = f6 as ValueChangeReference
                val onValidationChanged = f7 as FunctionReferenceAdapter
                val initialTime = f1 as UiState
                ErrorView(newChanged, onSelected, composer, onValidationChanged, positiveLabel, f5 as String, f3 as n0.g_2, initialTime, f2)
            }
            5 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val onValidationChanged = f7 as FunctionReferenceAdapter
                val positiveLabel = f4 as String
                val onSelected = f6 as ValueChangeReference
                val timePicker = f3 as n0.g_2
                val initialTime = f1 as UiState
                ScreenHost.ScreenField(newChanged, onSelected, composer, onValidationChanged, positiveLabel, f5 as String, timePicker, initialTime, f2)
            }
            6 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val positiveLabel = f4 as String
                // Branches 6 and 7 expect a PasswordActionAdapter in f6 and a CallbackReference in
                // f7.
                val onSelected = f6 as PasswordActionAdapter
                val onValidationChanged = f7 as CallbackReference
                val initialTime = f1 as UiState
                PasswordFieldHost.PasswordField(newChanged, composer, onValidationChanged, onSelected, positiveLabel, f5 as String, f3 as n0.g_2, initialTime, f2)
            }
            7 -> {
                val newChanged = updateChangedFlags(changed or 1)
                val onValidationChanged = f7 as CallbackReference
                val positiveLabel = f4 as String
                val onSelected = f6 as PasswordActionAdapter
                val timePicker = f3 as n0.g_2
                val initialTime = f1 as UiState
                FormComponents.PasswordInput(newChanged, composer, onValidationChanged, onSelected, positiveLabel, f5 as String, timePicker, initialTime, f2)
            }
            else -> {
                // Reached by type 8 and by any value other than 0 to 7. It assumes the label
                // constructor's layout, so an unmatched type stored by another constructor fails
                // at a cast.
                val newChanged = updateChangedFlags(changed or 1)
                val secondLabel = f6 as String
                val actionRef = f7 as S.H_2
                ComposeHelpers.SelectableItem(f1 as String, f2, f3 as () -> Unit, f4 as i0.r_2, f5 as u0.c_2, secondLabel, actionRef, composer, newChanged)
            }
        }
    }
}
