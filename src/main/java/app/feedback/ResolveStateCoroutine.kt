package app.feedback

import app.ui.components.isConnectionError

/**
 * Loads the user's name, phone and e-mail into the settings state; a failure shows the offline or the error
 * snackbar.
 */
internal class ResolveStateCoroutine(private val viewModel: SettingsViewModel) {

    suspend fun invoke() {
        viewModel.loadingFlow.value = true
        viewModel.settingsUseCase.fetchUserInfo()
            .onSuccess { user ->
                val content = viewModel._uiState.withIdentity(
                    name = user.displayName,
                    phone = user.phone,
                    maskedPhone = user.phone.takeLast(4).padStart(user.phone.length, '*'),
                    email = user.email,
                )
                viewModel._uiState = content
                viewModel._state.value = Idle(content)
            }
            .onFailure {
                if (isConnectionError(it)) {
                    viewModel.snackbarManager.showNoConnection(viewModel::loadSettings)
                } else {
                    viewModel.snackbarManager.showErrorMessage()
                }
            }
        viewModel.loadingFlow.value = false
    }
}
