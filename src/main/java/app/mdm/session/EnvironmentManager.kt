package app.mdm.session

import app.datastore.PreferencesRepository
import app.environment.Environment
import app.retry.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EnvironmentManager(
    private val restrictionsUseCase: ClearEvent,
    private val environmentUseCase: PreferencesRepository,
    private val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    private val scope: CoroutineScope,
    private val log: Logger
) {
    private var baseUrl: String = ""
    private val restrictionsFlow = restrictionsUseCase.state.map { it?.baseURL }
    private val environmentEnabled = MutableStateFlow(false)

    init {
        scope.launch {
            checkFeatureFlagUseCase(FeatureFlag.NINJA_MANAGED_LOGIN_ENVIRONMENT_ENABLED).collect {
                environmentEnabled.value = it
            }
        }

        scope.launch {
            restrictionsUseCase.state.collect {
                updateEnvironment(
                    environmentEnabled = environmentEnabled.value,
                    baseUrl = it?.baseURL
                )
            }
        }
    }


    /**
     * Updates the app environment based on the provided restrictions.
     * @param environmentEnabled Whether the environment switch is enabled.
     * @param baseUrl The base URL of the environment to load.
     */
    private fun updateEnvironment(environmentEnabled: Boolean?, baseUrl: String?) {
        val useDefaultEnvironment = environmentEnabled?.not() ?: true

        environmentUseCase.readyState.value = useDefaultEnvironment

        when {
            baseUrl == null -> {
                log.info(
                    category = "MDM_ENVIRONMENT",
                    message = "No environment base URL was provided, keeping the default environment selected.",
                )
            }

            environmentUseCase.current.url == baseUrl -> {
                log.info(
                    category = "MDM_ENVIRONMENT",
                    message = "The provided environment base URL is already set.",
                )
            }

            else -> {
                val newEnvironment = Environment(
                    environmentName = "",
                    url = baseUrl,
                )
                log.info(
                    category = "MDM_ENVIRONMENT",
                    message = "A new environment base URL was provided, updating the app environment to: $baseUrl",
                )
                scope.launch {
                    environmentUseCase.setPreference(newEnvironment)
                }
            }
        }
    }
}
