package app.environment

/**
 * A server environment the app can sign in to: its shown [name] and the base [url] of its REST API.
 */
data class Environment(
    val name: String,
    val url: String
)
