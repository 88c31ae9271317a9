package app.collect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.AppTheme
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItem
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType

/** The items of a knowledge-base list under a "Sort by" header that opens the sort choice. */
@Composable
fun KnowledgeBaseList(
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: () -> Unit,
    items: List<KnowledgeBaseItem>,
    onItemClick: (KnowledgeBaseItem) -> Unit,
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onSortTypeClick)
                .padding(vertical = AppTheme.spacing.small),
        ) {
            Text(
                text = stringResource(R.string.sort_by_title) + (sortType?.let { ": " + stringResource(it.nameId) } ?: ""),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.bodyMedium,
            )
        }
        items.forEach { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(vertical = AppTheme.spacing.small),
            ) {
                Text(text = item.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyLarge)
                Text(text = item.updateDate, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
            }
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}
