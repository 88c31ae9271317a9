package app.mfa2

import androidx.compose.runtime.State
import app.mfa2.SwitchMfaViewModel
import app.mfa2.LoginAction

class MfaCodeAutoSubmit(
    val state: State<Boolean>,
    val vm: SwitchMfaViewModel,
) : () -> Unit {
    override fun invoke() {
        if (state.value) {
            vm.currentAction = LoginAction.DO_REQUEST_WITH_MFA_CODE
            vm.requestMfaCode()
        }
    }
}
