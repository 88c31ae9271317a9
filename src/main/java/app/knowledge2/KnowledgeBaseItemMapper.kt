package app.knowledge2

import com.solvira.knowledge_base.data.model.ExtensionTypeDto
import com.solvira.knowledge_base.data.model.KnowledgeBaseItemDto
import com.solvira.knowledge_base.data.model.UploadStatusDto
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItemType
import com.solvira.knowledge_base.domain.model.KnowledgeBaseUploadStatus
import extensions.orDefault
import extensions.orFalse
import extensions.orZero
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Maps transfer items to UI items in order, presized to the list length.
 */
fun List<KnowledgeBaseItemDto>.toKnowledgeBaseUiItems(updateString: String): ArrayList<KnowledgeBaseItem> =
    mapTo(ArrayList(size)) {
        val id = it.id.orZero()
        val fileName = it.name.orDefault(null)
        val filePath = it.folder.orFalse()
        val updateTime = it.updateTime ?: 0L
        val stringUpdateTime = it.updateTime?.let { updateTimeLong ->
            try {
                // updateTime is in seconds, so 60 becomes 60000 ms before it is turned into a Date.
                val dateMillis = TimeUnit.SECONDS.toMillis(updateTimeLong)
                formatDateOrTime(Date(dateMillis))
            } catch (_: Exception) {
                ""
            }
        } ?: ""
        // With no update time or a failed format, the label is updateString followed by a trailing space.
        val stringUpdateTimeLabel = "$updateString $stringUpdateTime"

        val type = when (it.extension) {
            ExtensionTypeDto.CSV -> KnowledgeBaseItemType.CSV
            ExtensionTypeDto.DOC, ExtensionTypeDto.DOCX -> KnowledgeBaseItemType.WORD_DOC
            ExtensionTypeDto.NINJA_DOC -> KnowledgeBaseItemType.NINJA_DOC
            ExtensionTypeDto.PDF -> KnowledgeBaseItemType.PDF
            ExtensionTypeDto.PPT, ExtensionTypeDto.PPTX, ExtensionTypeDto.PPS, ExtensionTypeDto.PPSX -> KnowledgeBaseItemType.PPT
            // Spreadsheet extensions share the CSV item type. Any extension not listed here is shown as a folder.
            ExtensionTypeDto.XLS, ExtensionTypeDto.XLSX -> KnowledgeBaseItemType.CSV
            else -> KnowledgeBaseItemType.FOLDER
        }
        // Anything other than SUCCESS counts as an error.
        val status = when (it.uploadStatus) {
            UploadStatusDto.SUCCESS -> KnowledgeBaseUploadStatus.SUCCESS
            else -> KnowledgeBaseUploadStatus.ERROR
        }

        KnowledgeBaseItem(id, fileName, filePath, updateTime, stringUpdateTimeLabel, type, it.resourceId, status, it.fileId)
    }

/** The time of day for a date of today, else the date. */
private fun formatDateOrTime(date: Date): String {
    val day = Calendar.getInstance().apply { time = date }
    val today = Calendar.getInstance()
    val sameDay = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
        day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    return if (sameDay) DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
    else DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}
