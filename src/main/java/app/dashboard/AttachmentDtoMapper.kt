package app.dashboard

import com.solvira.attachment.data.model.AttachmentDto

fun List<String>.toAttachmentDtos(): List<AttachmentDto> = map { resourceId -> AttachmentDto(null, resourceId, null, null) }
