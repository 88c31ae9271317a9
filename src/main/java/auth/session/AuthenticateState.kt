/*
 * Immutable value pairing an authState string with idpName and an attemptsExceeded flag.
 */
package auth.session

data class AuthenticateState(val authState: String, val idpName: String, val attemptsExceeded: Boolean)
