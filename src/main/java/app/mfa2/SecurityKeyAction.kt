/*
 * Captures the arguments of a composable, including an extra callback and MfaAction handlers. When
 * invoked, it forwards all of them, plus the composer and two recomputed flag words, to c_2.v.
 * There is no kind switch, so every call reaches that one function in the same argument order.
 */
package app.mfa2

import app.login.ui.PasswordActionAdapter
import app.mfa.AuthTokenBlock
import app.settings.ComposeUtils
import app.settings.Composer
import com.google.common.util.concurrent.c_2
import kotlin.Function2
import kotlin.Unit
import layout.UiState
import ui.RestrictionsStateHolder

public class SecurityKeyAction(
  private val authenticator: DeviceIdBlock,
  private val client: RestrictionsStateHolder,
  private val host: UiState,
  private val callback: Function0<Unit>,
  private val onVerified: MfaAction,
  private val verifier: AuthTokenBlock,
  private val onFailed: MfaAction,
  private val rememberDevice: Boolean,
  private val accountName: String,
  private val prompt: PasswordActionAdapter,
  private val allowRetry: Boolean,
  private val requireUserPresence: Boolean,
  private val autoSubmit: Boolean,
  private val onCancel: MfaAction,
  private val showHint: Boolean,
  private val onTimeout: MfaAction,
  private val isPrimary: Boolean,
  private val onFallback: MfaAction,
  private val session: MfaSession,
  private val flagsA: Int,
  private val flagsB: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // As in the other actions, changed is ignored and flagsA has its lowest bit set before
    // updating, e.g. 2 becomes 3; flagsB is updated without that bit.
    val updated = ComposeUtils.updateChangedFlags(flagsA or 1)
    val updatedB = ComposeUtils.updateChangedFlags(flagsB)
    c_2.v(authenticator, client, host, callback, onVerified, verifier,
        onFailed, rememberDevice, accountName, prompt, allowRetry, requireUserPresence, autoSubmit,
        onCancel, showHint, onTimeout, isPrimary, onFallback, session, composer, updated, updatedB)
  }
}
