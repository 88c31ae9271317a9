package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.lambda.composeContent
import app.mdm.MdmEnrollmentCompletedScreen

/**
 * Route content of "mdm_enrollment_completed" in compiled form (scope, entry, composer, flags): the enrollment
 * completed screen inside the scaffold's [padding] (LambdaAdapter4 kind 4).
 */
class MdmEnrollmentCompletedContent(
    private val padding: PaddingValues,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        composer.composeContent(0) { MdmEnrollmentCompletedScreen(padding) }
    }
}
