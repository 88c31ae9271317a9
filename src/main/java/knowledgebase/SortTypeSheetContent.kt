package knowledgebase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.AppTheme
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType

/** The sort choice in the home list's bottom sheet; a pick sorts the list and closes the sheet. */
@Composable
fun SortTypeSheetContent(sortType: State<KnowledgeBaseSortType?>, viewModel: KnowledgeBaseViewModel) {
    Column(modifier = Modifier.padding(AppTheme.spacing.medium)) {
        Text(stringResource(R.string.sort_by_title), style = AppTheme.typography.titleMedium, color = AppTheme.colors.textPrimary)
        KnowledgeBaseSortType.entries.forEach { type ->
            Text(
                text = stringResource(type.nameId),
                color = if (type == sortType.value) AppTheme.colors.primary else AppTheme.colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        viewModel.onSortTypeChanged(type)
                        viewModel.hideBottomSheet()
                    }
                    .padding(vertical = AppTheme.spacing.small),
            )
        }
    }
}
