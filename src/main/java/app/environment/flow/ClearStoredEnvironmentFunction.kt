package app.environment.flow

import com.solvira.proto.EnvironmentSettings

/**
 * Settings transform that drops the stored current environment, keeping the other settings.
 */
class ClearStoredEnvironmentFunction : suspend (EnvironmentSettings) -> EnvironmentSettings {
    override suspend fun invoke(settings: EnvironmentSettings): EnvironmentSettings =
        settings.toBuilder().clearCurrentEnvironment().build()
}
