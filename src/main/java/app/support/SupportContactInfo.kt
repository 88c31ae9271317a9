/*
 * Immutable value pairing a support email with a phone number, compared by both fields.
 */
package app.support

data class SupportContactInfo(
    val email: String,
    val phone: String,
)
