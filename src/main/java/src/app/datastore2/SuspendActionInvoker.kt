/*
 * Wraps a suspending action and runs it when invoked, returning its result.
 */
package app.datastore2

class SuspendActionInvoker(
  val action: suspend () -> Any?,
) {
  suspend operator fun invoke(): Any? {
    return action.invoke()
  }
}
