package devicelist.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.R
import app.compose.lambda.composeContent
import app.cyvonia.CyvoNiaViewModel
import app.navhost.NavigationCallback
import com.solvira.mdm.domain.model.MDMCyvoNiaSessionConfig
import org.json.JSONObject

/**
 * Route content of "mdm_remote_portal_session/{SESSION_INTENT_ARG}" in compiled form (scope, entry, composer, flags)
 * (NavGraphLambda kind 4), opened by the remote-session deep link: asks the MDM server for the session of the
 * intent token and hands it to the remote support portal as its invocation data. Back leaves for what [onLeave]
 * names when nothing is left to pop; [onLogin] opens the login.
 */
internal class MdmRemoteSessionContent(
    private val onLogin: () -> Unit,
    private val navController: NavHostController,
    private val onLeave: NavigationCallback,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val encoded = entry.arguments?.getString("SESSION_INTENT_ARG")
        val sessionIntent = if (encoded != null) Uri.decode(encoded) else null
        composer.composeContent(0) {
            MdmRemoteSessionScreen(
                sessionIntent,
                { invocationData ->
                    // The session route leaves the back stack, so that going back from the portal does not open it again.
                    navController.navigate(
                        "remote_portal_support?REMOTE_PORTAL_INVOCATION_DATA_ARG=" + Uri.encode(invocationData.toString()) +
                            "&REMOTE_PORTAL_EXTERNAL_SESSION_ARG=true",
                    ) { popUpTo("mdm_remote_portal_graph") { inclusive = true } }
                },
                { if (!navController.popBackStack()) onLeave.navigate() },
                onLogin,
            )
        }
    }
}

/** The invocation data the streamer connects with, from the MDM server's session. */
internal fun MDMCyvoNiaSessionConfig.toInvocationData(): JSONObject = JSONObject()
    .put("user", user)
    .put("key", key)
    .put("settings", settings)
    .put("salt", salt)
    .put("rpUrl", rp)

@Composable
internal fun MdmRemoteSessionScreen(
    sessionIntent: String?,
    onSession: (JSONObject) -> Unit,
    onBack: () -> Unit,
    onLogin: () -> Unit,
    viewModel: CyvoNiaViewModel = hiltViewModel(),
) {
    val config by viewModel.sessionConfig.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    var requested by remember { mutableStateOf(false) }
    LaunchedEffect(sessionIntent) {
        if (sessionIntent != null) viewModel.requestSession(sessionIntent)
        requested = true
    }
    LaunchedEffect(config) {
        config?.let { onSession(it.toInvocationData()) }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.remote_support_title), style = MaterialTheme.typography.headlineSmall)
        if (!requested || loading || config != null) {
            CircularProgressIndicator()
            Text(stringResource(R.string.remote_support_session_loading))
        } else {
            Text(stringResource(R.string.remote_support_session_failed), color = MaterialTheme.colorScheme.error)
            Button(onClick = onLogin, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_sign_in)) }
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.mfa_back)) }
        }
    }
}
