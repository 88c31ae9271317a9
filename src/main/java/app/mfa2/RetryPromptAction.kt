/*
 * Keeps the arguments of a prompt composable and replays them, adding the composer and a flag word
 * derived from flags. Kind 0 goes to ComposableLambda.retryPrompt; any other kind goes to c_2.u
 * with the same argument order.
 */
package app.mfa2

import app.mfa.MfaConfiguration
import app.compose.lambda.ComposableLambda
import app.mfa2.SwitchMfaViewModel
import app.settings.ComposeUtils
import app.settings.Composer
import com.google.common.util.concurrent.c_2
import kotlin.Function2
import kotlin.Unit

// Restart lambda shared by two prompt composables; kind picks which one is recomposed.
public class RetryPromptAction(
  private val callback: Function0<Unit>,
  private val target: Function0<Unit>,
  private val accountName: String,
  private val sessionToken: String,
  private val mfaType: MfaConfiguration,
  private val state: SwitchMfaViewModel,
  private val flags: Int,
  private val kind: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // There is only one flag word here; its lowest bit is forced on, so 0 becomes 1 and 3 stays 3,
    // and changed is unused.
    val updated = ComposeUtils.updateChangedFlags(flags or 1)
    when (kind) {
      0 ->
          ComposableLambda.retryPrompt(callback, target, accountName, sessionToken, mfaType, state,
              composer, updated)
      else ->
          c_2.u(callback, target, accountName, sessionToken, mfaType, state, composer, updated)
    }
  }
}
