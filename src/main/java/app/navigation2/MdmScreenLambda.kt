package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.R
import app.mdm.MdmLocationScreen
import app.mdm.dashboard.MDMDashboardViewModel
import app.compose.lambda.composeContent
import app.navigation.NavigationLambda
import app.navigation3.NavigationAction
import app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import mdm.dashboard.MdmEnrollmentViewModel

/**
 * Route content of the MDM routes in compiled form (scope, entry, composer, flags): kinds 0 and 1 the location details
 * and settings (with the dashboard's view model, below on the back stack); kind 2 the enrollment splash, which
 * checks the enrollment and the session and opens what follows: the location
 * permission step (not enrolled), the login (signed out, with the MDM dashboard button; or session not valid) or
 * the dashboard (session valid).
 */
internal class MdmScreenLambda(
    private val navController: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0, 1 -> composer.composeContent(0) {
                val dashboardEntry = remember(entry) { navController.getBackStackEntry("mdm_dashboard_screen") }
                MdmLocationScreen(navController::navigateUp, hiltViewModel<MDMDashboardViewModel>(dashboardEntry))
            }
            2 -> composer.composeContent(0) {
                val viewModel: MdmEnrollmentViewModel = hiltViewModel()
                LaunchedEffect(viewModel) {
                    // Each collector subscribes before the check runs: its events are not kept for a later subscriber,
                    // and a quick check emits before a dispatched collector would have started.
                    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.sessionExpiredEvents.collect { NavigationLambda(navController, 3).invoke() } }
                    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.sessionInvalidEvents.collect { NavigationAction(navController, 18).invoke() } }
                    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.sessionVerifiedEvents.collect { NavigationAction(navController, 16).invoke() } }
                    launch(start = CoroutineStart.UNDISPATCHED) { viewModel.dashboardEvents.collect { NavigationAction(navController, 14).invoke() } }
                    viewModel.runVerificationFlow()
                }
                Box(Modifier.fillMaxSize().background(AppTheme.colors.background), contentAlignment = Alignment.Center) {
                    Image(painterResource(R.drawable.logo), stringResource(R.string.desc_logo), Modifier.width(160.dp))
                }
            }
        }
    }
}
