package folder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import knowledgebase.KnowledgeBaseViewModel

/**
 * A folder of the knowledge base: the list screen over the folder's items; a search inside it is offered
 * with the folder's name as the search hint.
 */
@Composable
fun KnowledgeBaseScreen(
    onBackButtonClicked: () -> Unit,
    onSearchButtonClicked: (List<KnowledgeBaseItem>, String) -> Unit,
    onSortButtonClicked: (KnowledgeBaseSortType?) -> Unit,
    sortType: KnowledgeBaseSortType?,
    onKnowledgeItemClicked: (KnowledgeBaseItem) -> Unit,
    paddingValues: PaddingValues?,
) {
    val viewModel = hiltViewModel<KnowledgeBaseViewModel>()
    knowledgebase.KnowledgeBaseScreen(
        onBackButtonClicked = onBackButtonClicked,
        onSearchButtonClicked = { onSearchButtonClicked(it, viewModel.folderName.orEmpty()) },
        onSortButtonClicked = onSortButtonClicked,
        sortType = sortType,
        onKnowledgeItemClicked = onKnowledgeItemClicked,
        viewModel = viewModel,
        paddingValues = paddingValues,
    )
}
