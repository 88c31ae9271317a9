package app.pages

import com.solvira.ticketing.ticket.data.model.ticket.TechnicianDto
import support.ticket.model.Technician

/** The technicians a ticket can be copied to, as the CC picker lists them. */
internal fun toTechnicians(dtos: List<TechnicianDto>): List<Technician> = dtos.map { dto ->
    val firstName = dto.firstName.orEmpty()
    val lastName = dto.lastName.orEmpty()
    Technician(
        id = dto.id ?: 0,
        uid = dto.uid?.toString().orEmpty(),
        initials = listOf(firstName, lastName).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString(""),
        fullName = listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(" "),
        emailAddress = dto.email.orEmpty(),
    )
}
