package sortpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import ticketui.OptionPicker

/** Picks the order of the knowledge-base items. */
@Composable
fun SortTypeDropdown(
    onBack: () -> Unit,
    selected: KnowledgeBaseSortType?,
    onChange: (KnowledgeBaseSortType) -> Unit,
) {
    OptionPicker(
        title = stringResource(R.string.sort_by_title),
        options = KnowledgeBaseSortType.entries,
        selected = selected,
        label = { stringResource(it.nameId) },
        onBack = onBack,
        onSelect = onChange,
    )
}
