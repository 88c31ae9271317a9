/*
 * Packs two behaviours behind one two-argument function selected by kind: kind 0 is a composable
 * body that renders AppStateContent from the stored SnackbarHostState and NavigationHost, and any
 * other kind returns whether both arguments equal the stored pair.
 */
package app.navigation.setup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import app.compose.lambda.composeContent
import app.navigation3.AppStateContent

internal class DashboardContentLambda (private val kind: Int, private val first: Any, private val second: Any) : Function2<Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = a as Composer
                // Skips only when the changed bits under mask 0xb equal 2 and the composer allows
                // skipping.
                if (((b as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.composeContent(0) { AppStateContent(first as SnackbarHostState, second as NavigationHost) }
                }
                Unit
            }
            else -> {
                val model = a
                val setter = b
                model == first && setter == second
            }
        }
    }
}
