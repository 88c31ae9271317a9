/*
 * Holds a contact's full name and its initials, as two strings.
 */
package app.ticket.model

data class AppUserContact(
    val fullName: String,
    val nameInitials: String,
)
