/*
 * Holds one session id; data-class equality and hashing use only that id.
 */
package app.session2

internal data class SessionDetails(
    val sessionId: String,
)
