/*
 * Captures every argument of the composable reached through ComposableLambda.loginFlow. When
 * invoked with a composer, it passes them unchanged to that function together with two recomputed
 * flag words. Unlike ChallengeAction it has a single target and stores its callbacks as
 * CallbackReference, so invoke needs no casts or kind switch.
 */
package app.mfa2

import app.compose.lambda.ComposableLambda
import app.login.ui.CallbackReference
import app.login.ui.PasswordActionAdapter
import app.mfa.AuthTokenBlock
import app.settings.ComposeUtils
import app.settings.Composer
import kotlin.Function2
import kotlin.Unit
import layout.UiState
import ui.RestrictionsStateHolder

public class LoginFlowAction(
  private val authenticator: DeviceIdBlock,
  private val client: RestrictionsStateHolder,
  private val host: UiState,
  private val onVerified: CallbackReference,
  private val verifier: AuthTokenBlock,
  private val onFailed: CallbackReference,
  private val rememberDevice: Boolean,
  private val accountName: String,
  private val prompt: PasswordActionAdapter,
  private val allowRetry: Boolean,
  private val requireUserPresence: Boolean,
  private val autoSubmit: Boolean,
  private val onCancel: CallbackReference,
  private val showHint: Boolean,
  private val onTimeout: CallbackReference,
  private val isPrimary: Boolean,
  private val onFallback: CallbackReference,
  private val session: MfaSession,
  private val flagsA: Int,
  private val flagsB: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored; flagsA gets its lowest bit set, e.g. 4 becomes 5, before
    // updateChangedFlags, while flagsB goes through updateChangedFlags untouched.
    val updated = ComposeUtils.updateChangedFlags(flagsA or 1)
    val updatedB = ComposeUtils.updateChangedFlags(flagsB)
    ComposableLambda.loginFlow(authenticator, client, host, onVerified, verifier, onFailed,
        rememberDevice, accountName, prompt, allowRetry, requireUserPresence, autoSubmit, onCancel,
        showHint, onTimeout, isPrimary, onFallback, session, composer, updated, updatedB)
  }
}
