/*
 * Routes a callback value into SwitchMfaViewModel by kind. Activity results go to
 * AuthResults.handleAuthResult along with the view model's U2F response and error handlers. A
 * chosen MFA type is selected and then confirmed.
 */
package app.mfa2

import androidx.activity.result.ActivityResult
import app.mfa.MfaTypeInfo
import auth.AuthResults
import kotlin.Function1
import kotlin.Unit

// Kinds 0 and 2 take an ActivityResult, kind 1 takes the selected MFA type.
public class AuthResultHandler(
  private val session: SwitchMfaViewModel,
  private val kind: Int,
) : Function1<Any, Unit> {
  override operator fun invoke(value: Any) {
    // Any kind other than 0 or 1 takes the else branch, which acts like kind 0; a value of another
    // type makes the cast throw ClassCastException.
    when (kind) {
          0 ->
              AuthResults.handleAuthResult(value as ActivityResult,
                  session::updateU2fAuthenticatorResponse,
                  session::handleU2fError)
          1 -> {
            val mfaType = value as MfaTypeInfo
            session.selectMfaType(mfaType)
            session.confirmSelection()
          }
        else ->
          AuthResults.handleAuthResult(value as ActivityResult,
              session::updateU2fAuthenticatorResponse,
              session::handleU2fError)
    }
  }
}
