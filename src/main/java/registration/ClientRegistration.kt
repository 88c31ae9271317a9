package registration

import com.solvira.mdm.domain.model.ClientInfo
import retrofit2.HttpException
import mdm.registration.coroutines.RegistrationState

internal class ClientRegistration(
    private val viewModel: RegistrationViewModel,
    private val clientId: String
) {
    suspend fun register() {
        viewModel.registrationState.value = RegistrationState.REGISTERING
        viewModel.registrationRepository.register(clientId).onSuccess { info: ClientInfo ->
            viewModel.storeClientInfo(info)
        }.onFailure {
            viewModel.registrationState.emit(RegistrationState.FAILED)
            if (it !is HttpException) {
                viewModel.logError("Something went wrong while registering: ${it.message}")
            }
        }
    }
}
