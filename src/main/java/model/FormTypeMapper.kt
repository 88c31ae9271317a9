package model

import com.solvira.ticketing.ticket.data.model.ticket.FormDto
import support.ticket.model.FormType

/** The server's ticket forms as form types, leaving out those without an id; the end-user title is preferred. */
fun List<FormDto>.toItems(): List<FormType> = mapNotNull { dto ->
    val id = dto.id ?: return@mapNotNull null
    FormType(
        id = id,
        name = dto.endUserTitle ?: dto.name.orEmpty(),
        isDefaultForm = dto.endUserDefaultForm ?: false,
        fields = dto.content?.fields.orEmpty()
    )
}
