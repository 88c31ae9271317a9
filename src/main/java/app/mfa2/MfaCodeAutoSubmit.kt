/*
 * When invoked while the state is true, it puts the view model in code-request mode and then
 * requests a code. Otherwise it does nothing.
 */
package app.mfa2

import androidx.compose.runtime.State
import app.mfa2.SwitchMfaViewModel

class MfaCodeAutoSubmit(
    val state: State<Boolean>,
    val vm: SwitchMfaViewModel,
) : () -> Unit {
    override fun invoke() {
        if (state.value) {
            vm.mfaTypeState = SwitchMfaAction.DO_REQUEST_WITH_MFA_CODE
            vm.requestMfaCode()
        }
    }
}
