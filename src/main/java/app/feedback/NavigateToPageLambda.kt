/*
 * Toggles the navigator to the settings page for variant 0 and to the login page for any other
 * variant.
 */
package app.feedback

import app.bravazo.BravaZoViewModel

internal class NavigateToPageLambda(private val navigator: BravaZoViewModel, private val variant: Int) :
    Function0<Unit> {
    override fun invoke(): Unit {

        when (variant) {

            0 -> navigator.toggle("SETTINGS")
            else -> navigator.toggle("LOGIN")
        }

    }
}
