package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content from a lambda body written in compiled form, which holds the composer and the change
 * flags: a composable lambda is, once compiled, a function of the composer and those flags.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun Composer.composeContent(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}
