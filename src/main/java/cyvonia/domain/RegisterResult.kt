package cyvonia.domain

/**
 * Result of registering the device with a pairing code: [resultCode] from the portal, the device's [sessionKey],
 * the server time and, when the code is accepted, the WAMP [credentials].
 */
data class RegisterResult(
    val resultCode: String,
    val sessionKey: String?,
    val serverUtcNow: Long?,
    val credentials: WampCredentials?,
)
