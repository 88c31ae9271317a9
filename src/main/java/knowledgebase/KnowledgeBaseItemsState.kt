/*
 * UI state holding the loaded items both in load order and sorted for display.
 */
package knowledgebase

import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import java.util.ArrayList

data class KnowledgeBaseItemsState(
    val knowledgeBaseItemList: ArrayList<KnowledgeBaseItem>,
    val knowledgeBaseSortedItemList: List<KnowledgeBaseItem>,
) : KnowledgeBaseUiState() {
    /**
     * Prints both lists under the label Idle.
     */
    override fun toString(): String =
        "Idle(knowledgeBaseItemList=" + knowledgeBaseItemList +
            ", knowledgeBaseSortedItemList=" + knowledgeBaseSortedItemList + ")"
}
