/*
 * Immutable record of a user's ids, name fields, email and phone.
 */
package app.user

data class UserInfo(
    val id: Int,
    val uid: String,
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val email: String,
    val phone: String,
)
