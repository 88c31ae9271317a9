package app.empty

/**
 * Function that always returns null.
 */
internal object NullSupplier : Function0<Any?> {
  /**
   * Takes no input and has no side effects; every call yields null.
   */
  override fun invoke() = null
}
