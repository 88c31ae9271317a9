package com.solvira.knowledge_base.presentation.commons

import app.R
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

enum class KnowledgeBaseSortType(val nameId: Int) {
    NAME(R.string.sort_by_name),
    DATE_MODIFIED(R.string.sort_by_date),
    TYPE(R.string.sort_by_type),
}

/**
 * Modification-date filter; [timeToFilter] is the cutoff in epoch seconds (the unit of [KnowledgeBaseItem.updateTime]).
 */
enum class KnowledgeBaseModifiedType(val nameId: Int) {
    TODAY(R.string.modified_today),
    LAST_7_DAYS(R.string.modified_last_7_days),
    LAST_30_DAYS(R.string.modified_last_30_days),
    THIS_YEAR(R.string.modified_this_year);

    val timeToFilter: Long
        get() {
            val today = LocalDate.now()
            val start = when (this) {
                TODAY -> today
                LAST_7_DAYS -> today.minus(7, ChronoUnit.DAYS)
                LAST_30_DAYS -> today.minus(30, ChronoUnit.DAYS)
                THIS_YEAR -> today.withDayOfYear(1)
            }
            return start.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        }
}

/** The bottom sheet open on a knowledge-base screen. */
sealed class KnowledgeBaseBottomSheet {
    data object None : KnowledgeBaseBottomSheet()
    data object SortType : KnowledgeBaseBottomSheet()
    data object ExtensionType : KnowledgeBaseBottomSheet()
    data object ModifiedType : KnowledgeBaseBottomSheet()
}

/** Folders first, then the items in the order [sortType] asks for; without a sort type the order is kept. */
fun getKnowledgeBaseSortedList(sortType: KnowledgeBaseSortType?, items: List<KnowledgeBaseItem>): List<KnowledgeBaseItem> {
    val byType = when (sortType) {
        KnowledgeBaseSortType.NAME -> compareBy<KnowledgeBaseItem> { it.name.lowercase() }
        KnowledgeBaseSortType.DATE_MODIFIED -> compareByDescending { it.updateTime }
        KnowledgeBaseSortType.TYPE -> compareBy<KnowledgeBaseItem> { it.type.ordinal }.thenBy { it.name.lowercase() }
        null -> return items
    }
    return items.sortedWith(compareByDescending<KnowledgeBaseItem> { it.isFolder }.then(byType))
}
