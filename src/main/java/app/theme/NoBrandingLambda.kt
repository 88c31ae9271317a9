/*
 * Throws IllegalStateException on every call; because its return type is Nothing, no call ever
 * returns.
 */
package app.theme

import kotlin.jvm.functions.Function0

public object NoBrandingLambda : Function0<Any> {
    override fun invoke(): Nothing {
        throw IllegalStateException("No branding provided")
    }
}
