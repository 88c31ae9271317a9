package app.navigation.setup

import android.content.res.Resources
import app.flow.toStateFlow
import app.flow2.MutexGuardedState
import app.navigation.AppNavHostController
import app.navigation.NavigationUseCase
import app.navigation.PendingAction
import app.streaming.StreamingOptions
import app.theme.CredentialStore
import app.ui.snackbar.SnackbarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.update.ConnectionStateHolder

internal class NavigationHost(
    val stateHolder: MutexGuardedState,
    val uiState: ConnectionStateHolder,
    val navigation: NavigationUseCase,
    val navController: AppNavHostController,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    val themeColors: CredentialStore,
    coroutineScope: CoroutineScope
) {
    var pendingJob: PendingAction? = null
    val state = toStateFlow(
        bd.J_2(uiState.connectionState, navigation.navigationState, StreamingOptions(3, null, 17)),
        coroutineScope,
        null
    )

    init {
        coroutineScope.launch(block = AuthTokenBlock(this))
        coroutineScope.launch(block = DeviceIdBlock(this))
        coroutineScope.launch(block = ServiceBlock(this))
    }
}
