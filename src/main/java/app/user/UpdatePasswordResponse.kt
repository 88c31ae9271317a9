/*
 * Holds the single result code string of a password update response.
 */
package app.user

data class UpdatePasswordResponse(
    val resultCode: String
)
