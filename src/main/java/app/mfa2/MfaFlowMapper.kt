/*
 * Turns each upstream value into one derived value, chosen by the caseIndex fixed at construction,
 * and emits it to the delegate. The cases read MFA type info, a code string, branding, a session
 * email or a ticket transition state, and a value of the wrong type fails its cast.
 */
package app.mfa2

import app.branding.mapper.toBrandingSettings
import app.formviewmodel.Idle as IdleState
import app.formviewmodel.LoadBlock as LoadingState
import app.formviewmodel.TransitionState as TicketState
import app.mfa.MfaType
import app.mfa.MfaTypeInfo
import app.ui.compose4.ComposeHelpers
import com.solvira.proto.branding.Branding
import kotlinx.coroutines.flow.FlowCollector
import user.update.UserSession as ConnectionStatus

// Maps each upstream value to the derived value selected by caseIndex and forwards it.
class MfaFlowMapper(
    private val delegate: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(raw: Any?) {
        when (caseIndex) {
            // Cases 0 and 1 give the same result, because a null info or null type counts as not
            // U2F, so both emit true for null.
            0 -> delegate.emit((raw as MfaTypeInfo?)?.mfaType != MfaType.U2F_TOKEN)
            1 -> delegate.emit((raw as MfaTypeInfo?)?.mfaType.let { it == null || it != MfaType.U2F_TOKEN })
            2 -> delegate.emit((raw as MfaTypeInfo?)?.mfaType == MfaType.U2F_TOKEN)
            3 -> delegate.emit((raw as MfaTypeInfo?)?.mfaType == MfaType.SMS)
            4 -> delegate.emit(ComposeHelpers.firstNonNullOrEmpty(raw as String?, null).length == 6)
            5 -> delegate.emit((raw as Branding?)?.let { it.toBrandingSettings() })
            6 -> delegate.emit(ComposeHelpers.firstNonNullOrEmpty((raw as ConnectionStatus?)?.email, null))
            // Case 7 and the default case cast without a null check, so a null value throws.
            7 -> delegate.emit(!(raw as String).isBlank())
            // Case 8 is the negation of case 9: it is true unless the state is a loading block.
            8 -> delegate.emit(!(raw as TicketState is LoadingState))
            9 -> delegate.emit(raw as TicketState is LoadingState)
            10 -> delegate.emit(
                (raw as TicketState).let {
                    if (it is IdleState) {
                        it.ticketCustomFields
                    } else {
                        emptyList<Any?>()
                    }
                }
            )
            else -> delegate.emit((raw as String).length > 0)
        }
    }
}
