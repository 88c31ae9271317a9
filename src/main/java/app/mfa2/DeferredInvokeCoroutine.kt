/*
 * Suspending wrapper that calls the receiver function once and returns.
 */
package app.mfa2

import kotlin.Unit

internal suspend fun kotlin.jvm.functions.Function0<Unit>.deferredInvoke() {
  invoke()
}
