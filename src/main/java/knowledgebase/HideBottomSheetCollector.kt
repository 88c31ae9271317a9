/*
 * Hides the bottom sheet by emitting None into documentClicks.
 */
package knowledgebase

import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet

suspend fun KnowledgeBaseViewModel.hideBottomSheetCollector() =
    documentClicks.emit(KnowledgeBaseBottomSheet.None)
