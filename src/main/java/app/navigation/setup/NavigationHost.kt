/*
 * Holds navigation state by combining session state with incoming navigation links. It also starts
 * three coroutines that each get a reference back to this host. combine emits only after both
 * sources have emitted at least once. Because of Eagerly, collection starts at construction, so
 * navigationEvents stays null until then and whenever the session is null. The mutable pendingJob
 * and snackbarContent fields live on the host beside that flow.
 */
package app.navigation.setup

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController as AppNavHostController
import app.navigation.NavigationUseCase
import app.snackbar.ui.SnackbarContent
import app.ui.theme.AppColorScheme as CredentialStore
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.update.ConnectionStateHolder

internal class NavigationHost(
    val snackbarHostState: SnackbarHostState,
    val connectionState: ConnectionStateHolder,
    val navigationUseCase: NavigationUseCase,
    val navController: AppNavHostController,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    val themeColors: CredentialStore,
    coroutineScope: CoroutineScope
) {
    var pendingJob: Job? = null
    var snackbarContent: SnackbarContent? = null
    // A pending link is passed on only while a session is signed in.
    val navigationEvents = combine(connectionState.sessionState, navigationUseCase.links) { session, link ->
        if (session != null) link else null
    }.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * navigationEvents is declared above init, so it is already set before any coroutine here
     * starts.
     */
    init {
        coroutineScope.launch { CollectEventsContinuation(this@NavigationHost).invoke(this) }
        coroutineScope.launch { CollectStateContinuation(this@NavigationHost).invoke(this) }
        coroutineScope.launch { CollectNavigationContinuation(this@NavigationHost).invoke(this) }
    }
}
