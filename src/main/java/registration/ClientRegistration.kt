/*
 * Runs one device registration for clientId through the view model. It sets the state to
 * REGISTERING, then calls the register use case. A successful ClientInfo goes to saveRegistration,
 * and a failure emits FAILED.
 */
package registration

import com.solvira.mdm.domain.model.ClientInfo
import retrofit2.HttpException
import mdm.registration.coroutines.RegistrationState

internal class ClientRegistration(
    private val viewModel: RegistrationViewModel,
    private val clientId: String
) {
    suspend fun register() {
        viewModel.mutableRegistrationState.value = RegistrationState.REGISTERING
        viewModel.registerUseCase.registerDevice(clientId).onSuccess { info: ClientInfo ->
            viewModel.saveRegistration(info)
        }.onFailure {
            viewModel.mutableRegistrationState.emit(RegistrationState.FAILED)
            // HTTP errors only set FAILED. Every other failure is also logged with its message.
            if (it !is HttpException) {
                viewModel.logInfo("Something went wrong while registering: ${it.message}")
            }
        }
    }
}
