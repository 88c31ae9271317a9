package app.navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.lambda.composeContent
import app.mdm.MdmLocationPermissionScreen
import app.navigation.NavigationLambda

/**
 * Route content of "mdm_enrollment_location_permission" in compiled form (scope, entry, composer, flags): the
 * location step of the enrollment inside the scaffold's [padding], going on to "mdm_enrollment_completed"
 * (NavRouteLambda kind 5).
 */
class MdmLocationPermissionContent(
    private val padding: PaddingValues,
    private val navController: NavController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val action = NavigationLambda(navController, 5)
        composer.composeContent(0) {
            Box(Modifier.padding(padding)) { MdmLocationPermissionScreen(onCompleted = { action.invoke() }) }
        }
    }
}
