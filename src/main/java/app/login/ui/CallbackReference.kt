/*
 * Turns each bound reference into a no-argument call that runs one fixed action on its receiver,
 * chosen by kind. Kinds 0 to 5 expect a SetupViewModel, 6 an OverviewController, 7 to 14 a
 * SettingsViewModel, 15 to 17 a TicketListViewModel and 18 to 20 a ReminderViewModel. Kinds 21 up
 * to 28 and every other value expect a SwitchMfaViewModel. A branch calls a method directly,
 * writes false to a visibility state, or hands a coroutine object to CoroutineBuilders.launch in
 * the receiver's viewModelScope. Every branch returns Unit, so callers get no result back.
 */
package app.login.ui

import androidx.lifecycle.viewModelScope
import app.mfa2.EmitStatusCoroutine
import app.mfa2.LoginAction
import app.mfa2.SwitchMfaViewModel
import app.reminder.DeleteReminderCoroutine
import app.reminder.LoadReminderCoroutine
import app.reminder.ReminderViewModel
import app.reminder.SaveReminderCoroutine
import app.settings.LoadSettingsCoroutine
import app.flags.actions.SettingsViewModel
import app.ticketlist.EmitFirstFlagLambda
import app.ticketlist.EmitSecondFlagLambda
import app.ticketlist.InitialLoadLambda
import app.ticketlist.TicketListViewModel
import coroutines.CoroutineBuilders
import kotlin.jvm.internal.FunctionReferenceImpl
import overview.OverviewController

// Bound function reference; kind selects the target call on the receiver
class CallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Each branch casts receiver to the type that kind implies, and pairing a kind with a receiver
     * of another class throws ClassCastException. Whoever builds the reference must keep kind and
     * receiver in step.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 1, 3 and 4 all make the same start() call and differ only in number.
            0 -> {
                (this.receiver as SetupViewModel).start()
                return Unit
            }
            1 -> {
                (this.receiver as SetupViewModel).start()
                return Unit
            }
            2 -> {
                val visibleState = (this.receiver as SetupViewModel).visibleState
                val value = false
                // Writes false with a null first argument, the same pattern used for kinds 9 and
                // 10 and the fallback branch.
                visibleState.updateState(null, value)
                return Unit
            }
            3 -> {
                (this.receiver as SetupViewModel).start()
                return Unit
            }
            4 -> {
                (this.receiver as SetupViewModel).start()
                return Unit
            }
            5 -> {
                val receiver = this.receiver as SetupViewModel
                // The coroutine object is built from the receiver and null, then passed to
                // CoroutineBuilders.launch with the receiver's viewModelScope and the fixed
                // arguments null, 0 and 3. Kinds 11, 14 to 20 and 25 follow the same pattern with
                // other coroutine classes.
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, SetupCoroutine(receiver, null), 3)
                return Unit
            }
            6 -> {
                (this.receiver as OverviewController).reload()
                return Unit
            }
            7 -> {
                (this.receiver as SettingsViewModel).dismiss()
                return Unit
            }
            // Kinds 7, 8, 12 and 13 all call dismiss(), and kinds 11 and 14 both launch
            // LoadSettingsCoroutine, so several kinds map to one action on SettingsViewModel.
            8 -> {
                (this.receiver as SettingsViewModel).dismiss()
                return Unit
            }
            9 -> {
                val firstPromptVisible = (this.receiver as SettingsViewModel).firstPromptVisible
                val value = false
                firstPromptVisible.updateState(null, value)
                return Unit
            }
            10 -> {
                val secondPromptVisible = (this.receiver as SettingsViewModel).secondPromptVisible
                val value = false
                secondPromptVisible.updateState(null, value)
                return Unit
            }
            11 -> {
                val receiver = this.receiver as SettingsViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, LoadSettingsCoroutine(receiver, null), 3)
                return Unit
            }
            12 -> {
                (this.receiver as SettingsViewModel).dismiss()
                return Unit
            }
            13 -> {
                (this.receiver as SettingsViewModel).dismiss()
                return Unit
            }
            14 -> {
                val receiver = this.receiver as SettingsViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, LoadSettingsCoroutine(receiver, null), 3)
                return Unit
            }
            15 -> {
                val receiver = this.receiver as TicketListViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, InitialLoadLambda(receiver, null), 3)
                return Unit
            }
            16 -> {
                val receiver = this.receiver as TicketListViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, EmitFirstFlagLambda(receiver, null), 3)
                return Unit
            }
            17 -> {
                val receiver = this.receiver as TicketListViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, EmitSecondFlagLambda(receiver, null), 3)
                return Unit
            }
            18 -> {
                val receiver = this.receiver as ReminderViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, LoadReminderCoroutine(receiver, null), 3)
                return Unit
            }
            19 -> {
                val receiver = this.receiver as ReminderViewModel
                // Unlike the other coroutines here, SaveReminderCoroutine takes an extra argument,
                // which is fixed to true in this branch.
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, SaveReminderCoroutine(receiver, true, null), 3)
                return Unit
            }
            20 -> {
                val receiver = this.receiver as ReminderViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, DeleteReminderCoroutine(receiver, null), 3)
                return Unit
            }
            21 -> {
                (this.receiver as SwitchMfaViewModel).submit()
                return Unit
            }
            22 -> {
                (this.receiver as SwitchMfaViewModel).reset()
                return Unit
            }
            // Kinds 21 and 23 both call submit().
            23 -> {
                (this.receiver as SwitchMfaViewModel).submit()
                return Unit
            }
            24 -> {
                val receiver = this.receiver as SwitchMfaViewModel
                // Chooses by the receiver's current action: SWITCH_MFA runs switchMfa(), and any
                // other value, including DO_REQUEST_WITH_MFA_CODE, runs doRequest().
                if (receiver.action == LoginAction.SWITCH_MFA) {
                    receiver.switchMfa()
                } else {
                    receiver.doRequest()
                }
                return Unit
            }
            25 -> {
                val receiver = this.receiver as SwitchMfaViewModel
                CoroutineBuilders.launch(receiver.viewModelScope, null, 0, EmitStatusCoroutine(receiver, null), 3)
                return Unit
            }
            26 -> {
                val receiver = this.receiver as SwitchMfaViewModel
                // action is assigned before doRequest() is called, so doRequest() already sees
                // DO_REQUEST_WITH_MFA_CODE if it reads action. Kind 28 does the same with
                // SWITCH_MFA before switchMfa().
                receiver.action = LoginAction.DO_REQUEST_WITH_MFA_CODE
                receiver.doRequest()
                return Unit
            }
            27 -> {
                val receiver = this.receiver as SwitchMfaViewModel
                // reset() runs first, so the action and the null mfaCode set after it are what
                // switchMfa() finds, whatever reset() changed.
                receiver.reset()
                receiver.action = LoginAction.SWITCH_MFA
                receiver.mfaCode.setValue(null)
                receiver.switchMfa()
                return Unit
            }
            28 -> {
                val receiver = this.receiver as SwitchMfaViewModel
                receiver.action = LoginAction.SWITCH_MFA
                receiver.switchMfa()
                return Unit
            }
            else -> {
                // Every kind not matched above, including 29 and up and negative values, lands
                // here and must come with a SwitchMfaViewModel receiver. This branch writes false
                // to mfaPromptVisible.
                val receiver = this.receiver as SwitchMfaViewModel
                val value = false
                val mfaPromptVisible = receiver.mfaPromptVisible
                mfaPromptVisible.updateState(null, value)
                return Unit
            }
        }
    }
}
