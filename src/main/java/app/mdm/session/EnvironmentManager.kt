/*
 * Keeps the app's selected environment in line with managed restrictions and a feature flag. Three
 * coroutines, launched in init on the given scope, observe the flag, the agent base URL and the
 * full restrictions. The flag and restrictions collectors feed updateEnvironment, which sets the
 * readiness flag and stores a new environment when a different base URL arrives. The flag
 * collector writes environmentEnabled and the restrictions collector reads it, so whichever emits
 * later decides the outcome.
 */
package app.mdm.session

import app.datastore.PreferencesRepository
import app.environment.Environment
import app.retry.Logger
import featureflag.CheckFeatureFlagUseCase
import featureflag.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EnvironmentManager(
    @JvmField val restrictionsUseCase: RestrictionsReader,
    private val environmentUseCase: PreferencesRepository,
    private val checkFeatureFlagUseCase: CheckFeatureFlagUseCase,
    private val scope: CoroutineScope,
    @JvmField val log: Logger
) {
    /**
     * Mirrors the restrictions' agent base URL; it is empty until the flow first emits, and also
     * whenever that URL is null.
     */
    var baseUrl: String = ""
    private val restrictionsFlow = restrictionsUseCase.restrictions.map { it?.agentBaseUrl }
    /**
     * Starts false, so restrictions that arrive before the flag's first value clear the
     * environment instead of applying it.
     */
    @JvmField val environmentEnabled = MutableStateFlow(false)

    init {
        scope.launch {
            checkFeatureFlagUseCase.observeFlag(FeatureFlag.NINJA_MANAGED_LOGIN_ENVIRONMENT_ENABLED).collect {
                environmentEnabled.value = it
                // Takes the current restrictions snapshot, so a flag change reapplies whatever
                // restrictions are already known.
                val restrictions = restrictionsUseCase.restrictions.value
                if (it) {
                    updateEnvironment(restrictions?.hideEnvironmentSelector, restrictions?.environmentBaseUrl)
                } else {
                    log.logInfo("MDM_ENVIRONMENT", "Managed login environment feature flag is disabled.")
                    // Forcing false and null marks the default environment ready and stores
                    // nothing.
                    updateEnvironment(false, null)
                }
            }
        }

        scope.launch {
            restrictionsFlow.collect {
                baseUrl = it.orEmpty()
            }
        }

        scope.launch {
            restrictionsUseCase.restrictions.collect {
                if (environmentEnabled.value) {
                    updateEnvironment(it?.hideEnvironmentSelector, it?.environmentBaseUrl)
                } else {
                    updateEnvironment(false, null)
                }
            }
        }
    }


    /**
     * Updates the app environment based on the provided restrictions.
     * @param hideEnvironmentSelector Whether the environment selector is hidden.
     * @param baseUrl The base URL of the environment to load.
     */
    fun updateEnvironment(hideEnvironmentSelector: Boolean?, baseUrl: String?) {
        // A null hide flag counts as not hidden: null or false gives true, and true gives false.
        val useDefaultEnvironment = hideEnvironmentSelector?.not() ?: true

        environmentUseCase._ready.value = useDefaultEnvironment

        when {
            baseUrl == null -> {
                log.logInfo(
                    "MDM_ENVIRONMENT",
                    "No environment base URL was provided, keeping the default environment selected.",
                )
            }

            // Equal URLs skip the write, so repeated emissions of the same restriction do not
            // store the environment again.
            environmentUseCase.current.url == baseUrl -> {
                log.logInfo(
                    "MDM_ENVIRONMENT",
                    "The provided environment base URL is already set.",
                )
            }

            else -> {
                // The stored environment gets an empty name; only the URL comes from the
                // restrictions.
                val newEnvironment = Environment(
                    name = "",
                    url = baseUrl,
                )
                log.logInfo(
                    "MDM_ENVIRONMENT",
                    "A new environment base URL was provided, updating the app environment to: $baseUrl",
                )
                // The store is launched on the shared scope, so this method returns before the
                // stored environment changes.
                scope.launch {
                    environmentUseCase.setStoredEnvironment(newEnvironment)
                }
            }
        }
    }
}
