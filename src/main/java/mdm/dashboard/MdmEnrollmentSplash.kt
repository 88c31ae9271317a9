package mdm.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * The first screen of the MDM enrollment: checks that the device is enrolled and the user signed
 * in, then leaves through one of the callbacks.
 */
@Composable
fun MdmEnrollmentSplash(
    onNotEnrolled: () -> Unit,
    onSignIn: () -> Unit,
    onSessionVerified: () -> Unit,
    viewModel: MdmEnrollmentViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        // Not enrolled, or the enrollment check failed.
        launch { viewModel.sessionExpiredEvents.collect { onNotEnrolled() } }
        // Not signed in, or the stored session is no longer valid.
        launch { viewModel.sessionInvalidEvents.collect { onSignIn() } }
        launch { viewModel.dashboardEvents.collect { onSignIn() } }
        launch { viewModel.sessionVerifiedEvents.collect { onSessionVerified() } }
        viewModel.runVerificationFlow()
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
