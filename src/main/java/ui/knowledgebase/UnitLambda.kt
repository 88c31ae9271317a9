/*
 * Provides one shared object that works as a do-nothing () -> Unit callback.
 */
package ui.knowledgebase

object UnitLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
