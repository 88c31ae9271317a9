package app.collect

import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet

/**
 * Closes any open bottom sheet by emitting [KnowledgeBaseBottomSheet.None].
 * */
internal suspend fun ResetBottomSheetEffect(viewModel: KnowledgeBaseStateHolder) {
    viewModel.bottomSheetFlow.emit(KnowledgeBaseBottomSheet.None)
}
