/*
 * Supplies one shared function object that does nothing when invoked.
 */
package ui.composables

/**
 * No-op action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
