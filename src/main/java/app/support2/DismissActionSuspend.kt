/*
 * Suspend wrapper that calls the given action once and returns its result.
 */
package app.support2

suspend fun dismissActionSuspend(action: () -> Unit) = action()
