package app.mfa2

import activity.ActivityResult
import app.login.ui.PasswordActionAdapter
import app.mfa.MfaTypeInfo
import auth.AuthResults
import app.mfa2.FunctionReferenceAdapter
import kotlin.Function1
import kotlin.Unit

// Kinds 0 and 2 take an ActivityResult, kind 1 takes the selected MFA type.
public class AuthResultHandler(
  private val session: SwitchMfaViewModel,
  private val kind: Int,
) : Function1<Any, Unit> {
  override operator fun invoke(value: Any) {
    when (kind) {
          0 ->
              AuthResults.handleAuthResult(value as ActivityResult,
                  (FunctionReferenceAdapter(3, session, SwitchMfaViewModel::class.java, "updateU2fAuthenticatorResponse", "updateU2fAuthenticatorResponse(Ljava/lang/String;Ljava/lang/String;Lcom/google/android/gms/fido/fido2/api/common/AuthenticatorAssertionResponse;)V", 0, 1)),
                  (PasswordActionAdapter(1, session, SwitchMfaViewModel::class.java, "onU2fAuthenticatorFails", "onU2fAuthenticatorFails(Ljava/lang/Exception;)V", 0, 16)))
          1 -> {
            val mfaType = value as MfaTypeInfo
            session.selectMfaType(mfaType)
            session.confirmSelection()
          }
        else ->
          AuthResults.handleAuthResult(value as ActivityResult,
              (FunctionReferenceAdapter(3, session, SwitchMfaViewModel::class.java, "updateU2fAuthenticatorResponse", "updateU2fAuthenticatorResponse(Ljava/lang/String;Ljava/lang/String;Lcom/google/android/gms/fido/fido2/api/common/AuthenticatorAssertionResponse;)V", 0, 2)),
              (PasswordActionAdapter(1, session, SwitchMfaViewModel::class.java, "onU2fAuthenticatorFails", "onU2fAuthenticatorFails(Ljava/lang/Exception;)V", 0, 19)))
    }
  }
}
