/*
 * Answers questions about the current environment in the preferences repository and reads it
 * afresh on every call. Kind 0 derives an agent address from the environment's URL, kind 8 reports
 * whether the environment is one of the preset environments, and any other kind returns the URL
 * unchanged.
 */
package app.agent

import app.datastore.PreferencesRepository
import app.environment.presets.environments

class ServerUrlProvider(
    private val kind: Int,
    private val environment: PreferencesRepository
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Maps the web service address to the matching agent address
                val env = environment.current
                val base = env.url
                return when (base) {
                    "https://us2.control-host.example/ws/" -> "https://agent-us2.us2.control-host.example/ws/"
                    "https://eu.control-host.example/ws/" -> "https://agent-eu-central.control-host.example/ws/"
                    else -> {
                        // Drops the first eight characters, the length of an https scheme prefix,
                        // so a base shorter than eight characters throws. A host starting with
                        // dev- keeps the base as it is, and each qa branch puts its agent label in
                        // front of the whole suffix.
                        val suffix = base.substring(8)
                        when {
                            suffix.startsWith("dev-") -> base
                            suffix.startsWith("qa-3") -> "https://agent-qa-3.$suffix"
                            suffix.startsWith("qa6") -> "https://agent-qa6.$suffix"
                            else -> "https://agent-$suffix"
                        }
                    }
                }
            }

            8 -> {
                return environments.contains(environment.current)
            }

            else -> {
                return environment.current.url
            }
        }
    }
}
