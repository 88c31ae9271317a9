/*
 * A String supplier function object whose every invocation returns the empty string.
 */
package device.defaults

internal object EmptyStringSupplier : () -> String {

    override fun invoke(): String = ""
}
