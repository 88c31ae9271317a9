/*
 * Throws an IllegalStateException on every call, since no border was supplied.
 */
package app.border

internal object MissingBorderProvider: Function0<Nothing> {
  override fun invoke(): Nothing {
    error("No border provided.")
  }
}
