/*
 * Immutable record for one technician: numeric id, string uid, initials, full name and email.
 */
package support.ticket.model

data class Technician (

    val id: Int,
    val uid: String,
    val initials: String,
    val fullName: String,
    val emailAddress: String
)
