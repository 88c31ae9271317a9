/*
 * Holds every argument of a challenge composable so the composer can run it again with the same
 * values. invoke recomputes the two flag words and dispatches on authenticatorKind to c_2.p,
 * c_2.t, c_2.z or ComposableLambda.challenge. Callback fields are typed Any, and each branch casts
 * them to the type its target expects. The constructor used therefore has to match the kind it
 * sets.
 */
package app.mfa2

import app.compose.lambda.ComposableLambda
import app.login.ui.CallbackReference
import app.login.ui.PasswordActionAdapter
import app.mfa.AuthTokenBlock
import app.settings.ComposeUtils
import app.settings.Composer
import com.google.common.util.concurrent.c_2
import kotlin.Function2
import kotlin.Unit
import layout.UiState
import ui.RestrictionsStateHolder

// Restart lambda shared by four challenge composables; kinds 0-2 hold MfaAction callbacks,
// kind 3 holds CallbackReference callbacks.
public class ChallengeAction private constructor(
  private val authenticatorKind: Int,
  private val client: RestrictionsStateHolder,
  private val host: UiState,
  private val verifier: AuthTokenBlock,
  private val onVerified: Any,
  private val rememberDevice: Boolean,
  private val accountName: String,
  private val prompt: PasswordActionAdapter,
  private val allowRetry: Boolean,
  private val requireUserPresence: Boolean,
  private val autoSubmit: Boolean,
  private val onCancel: Any,
  private val showHint: Boolean,
  private val onTimeout: Any,
  private val isPrimary: Boolean,
  private val onFallback: Any,
  private val session: MfaSession,
  private val flagsA: Int,
  private val flagsB: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Fixes authenticatorKind to 3, so invoke takes the else branch and its CallbackReference casts.
   * This overload lists onCancel before autoSubmit and onTimeout after it, and the delegation puts
   * each value back into its own field.
   */
  public constructor(
    client: RestrictionsStateHolder,
    host: UiState,
    verifier: AuthTokenBlock,
    onVerified: CallbackReference,
    rememberDevice: Boolean,
    accountName: String,
    prompt: PasswordActionAdapter,
    allowRetry: Boolean,
    requireUserPresence: Boolean,
    onCancel: CallbackReference,
    autoSubmit: Boolean,
    onTimeout: CallbackReference,
    showHint: Boolean,
    onFallback: CallbackReference,
    isPrimary: Boolean,
    session: MfaSession,
    flagsA: Int,
    flagsB: Int,
  ) : this(3, client, host, verifier, onVerified, rememberDevice, accountName, prompt, allowRetry,
      requireUserPresence, autoSubmit, onCancel, showHint, onTimeout, isPrimary, onFallback,
      session, flagsA, flagsB)

  /**
   * This is the only overload that takes the kind from the caller, as its last parameter. Kinds 0,
   * 1 and 2 are the branches that cast callbacks to MfaAction; any other value reaches the else
   * branch, which casts them to CallbackReference.
   */
  public constructor(
    client: RestrictionsStateHolder,
    host: UiState,
    verifier: AuthTokenBlock,
    onVerified: MfaAction,
    rememberDevice: Boolean,
    accountName: String,
    prompt: PasswordActionAdapter,
    allowRetry: Boolean,
    requireUserPresence: Boolean,
    autoSubmit: Boolean,
    onCancel: MfaAction,
    showHint: Boolean,
    onTimeout: MfaAction,
    isPrimary: Boolean,
    onFallback: MfaAction,
    session: MfaSession,
    flagsA: Int,
    flagsB: Int,
    authenticatorKind: Int,
  ) : this(authenticatorKind, client, host, verifier, onVerified, rememberDevice, accountName,
      prompt, allowRetry, requireUserPresence, autoSubmit, onCancel, showHint, onTimeout,
      isPrimary, onFallback, session, flagsA, flagsB)

  /**
   * Fixes the kind to 2, so invoke calls c_2.z. This overload takes rememberDevice before verifier
   * and allowRetry before accountName, and the delegation reorders them into the primary
   * constructor's positions.
   */
  public constructor(
    client: RestrictionsStateHolder,
    host: UiState,
    rememberDevice: Boolean,
    verifier: AuthTokenBlock,
    onVerified: MfaAction,
    allowRetry: Boolean,
    accountName: String,
    prompt: PasswordActionAdapter,
    requireUserPresence: Boolean,
    autoSubmit: Boolean,
    onCancel: MfaAction,
    showHint: Boolean,
    onTimeout: MfaAction,
    isPrimary: Boolean,
    onFallback: MfaAction,
    session: MfaSession,
    flagsA: Int,
    flagsB: Int,
  ) : this(2, client, host, verifier, onVerified, rememberDevice, accountName, prompt, allowRetry,
      requireUserPresence, autoSubmit, onCancel, showHint, onTimeout, isPrimary, onFallback,
      session, flagsA, flagsB)

  override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is unused; flagsA gets its lowest bit set before
    // updateChangedFlags, e.g. 8 becomes 9, whereas flagsB is passed without that bit.
    val updated = ComposeUtils.updateChangedFlags(flagsA or 1)
    val updatedB = ComposeUtils.updateChangedFlags(flagsB)
    // Kinds 0, 1 and 2 pass identical argument lists, flags and composer first, while the else
    // branch follows ComposableLambda.challenge's order, with the composer and flags last.
    when (authenticatorKind) {
      0 ->
          c_2.p(updated, updatedB, composer, verifier, prompt, accountName, session,
              onVerified as MfaAction, onCancel as MfaAction, onTimeout as MfaAction,
              onFallback as MfaAction, client, host, rememberDevice, allowRetry,
              requireUserPresence, autoSubmit, showHint, isPrimary)
      1 ->
          c_2.t(updated, updatedB, composer, verifier, prompt, accountName, session,
              onVerified as MfaAction, onCancel as MfaAction, onTimeout as MfaAction,
              onFallback as MfaAction, client, host, rememberDevice, allowRetry,
              requireUserPresence, autoSubmit, showHint, isPrimary)
      2 ->
          c_2.z(updated, updatedB, composer, verifier, prompt, accountName, session,
              onVerified as MfaAction, onCancel as MfaAction, onTimeout as MfaAction,
              onFallback as MfaAction, client, host, rememberDevice, allowRetry,
              requireUserPresence, autoSubmit, showHint, isPrimary)
      else ->
          ComposableLambda.challenge(client, host, verifier, onVerified as CallbackReference,
              rememberDevice, accountName, prompt, allowRetry, requireUserPresence,
              onCancel as CallbackReference, autoSubmit, onTimeout as CallbackReference, showHint,
              onFallback as CallbackReference, isPrimary, session, composer, updated, updatedB)
    }
  }
}
