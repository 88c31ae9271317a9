/*
 * Acts as a no-argument function that always throws when no theme colors exist.
 */
package app.branding

object NoThemeColors : () -> Nothing {
    override fun invoke(): Nothing = throw IllegalStateException("No ThemeColors provided")
}
