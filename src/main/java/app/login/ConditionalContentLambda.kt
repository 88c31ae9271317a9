/*
 * Content lambda that shows the visibility icon, with visible and content, only when showIcon is
 * true. Otherwise it emits nothing, or keeps its earlier output when Compose allows skipping.
 */
package app.login

import androidx.compose.runtime.Composer
import app.passwordvisibility.PasswordVisibilityIcon

/**
 * Shows the password visibility icon only when [showIcon] is set.
 */
class ConditionalContentLambda(
    private val showIcon: Boolean,
    private val visible: Boolean,
    private val content: ComposableSlot,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // (changed and 0xb) == 2 means the caller marked its input unchanged. With
                // skipping allowed, the earlier output stays and no icon call runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showIcon) {
                    PasswordVisibilityIcon(visible, content, composer, 0)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showIcon) {
                    PasswordVisibilityIcon(visible, content, composer, 0)
                }
            }
        }
    }
}
