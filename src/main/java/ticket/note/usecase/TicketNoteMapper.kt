package ticket.note.usecase

import app.ticket.model.AppUserContact
import app.ticket.model.TicketNote
import app.ui.compose4.intOrZero
import attachment.Attachment
import attachment.AttachmentMetaData
import com.solvira.ticketing.note.data.model.TicketNoteDto
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Turns a server note into a [TicketNote]: the author's full name and initials, and the creation time (seconds)
 * as "[todayString] time" for a note of today, otherwise as date and time.
 */
fun TicketNoteDto.toTicketNote(todayString: String): TicketNote {
    val first = appUserContact?.firstName.orEmpty()
    val last = appUserContact?.lastName.orEmpty()
    val created = createTime?.let { Date((it * 1000).toLong()) }
    val formatted = when {
        created == null -> ""
        isToday(created) && todayString.isNotEmpty() ->
            "$todayString ${DateFormat.getTimeInstance(DateFormat.SHORT).format(created)}"
        else -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(created)
    }
    return TicketNote(
        id = id.intOrZero(),
        activityId = activityId,
        appUserContact = AppUserContact(
            fullName = listOf(first, last).filter { it.isNotBlank() }.joinToString(" "),
            nameInitials = listOf(first, last).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
        ),
        attachments = attachments.orEmpty().map { dto ->
            Attachment(
                id = dto.id,
                resourceId = dto.resourceId,
                metadata = AttachmentMetaData(
                    name = dto.metadata?.name.orEmpty(),
                    mimeType = dto.metadata?.mimeType.orEmpty(),
                    size = dto.metadata?.size.orEmpty(),
                    extension = dto.metadata?.extension.orEmpty(),
                    contentId = dto.metadata?.contentId.orEmpty(),
                    inline = dto.metadata?.inline ?: false
                ),
                url = dto.url
            )
        },
        body = htmlBody,
        formattedDateTime = formatted,
        creationDate = createTime
    )
}

private fun isToday(date: Date): Boolean {
    val now = Calendar.getInstance()
    val then = Calendar.getInstance().apply { time = date }
    return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
}
