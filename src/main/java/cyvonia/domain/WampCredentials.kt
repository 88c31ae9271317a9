package cyvonia.domain

/**
 * The WAMP router a portal registration points the device at: router [url], [domain], [realm] and the
 * challenge-response [password].
 */
data class WampCredentials(
    val url: String,
    val domain: String,
    val realm: String,
    val password: String,
)
