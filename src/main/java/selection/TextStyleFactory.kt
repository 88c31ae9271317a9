package selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.collect.SimpleSmallTopBar
import app.collect.SortAndExtensionSheetContent
import app.ui.theme.AppTheme
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet

object TextStyleFactory {
    /** The file types to filter a knowledge-base search by; confirming hands the chosen ones back. */
    @Composable
    fun ExtensionTypeSelectionScreen(
        navigateUp: () -> Unit,
        selectedKnowledgeBaseExtesionTypeList: List<String>?,
        onConfirmSelection: (List<String>?) -> Unit,
    ) {
        var selected by remember { mutableStateOf(selectedKnowledgeBaseExtesionTypeList.orEmpty()) }
        Column {
            SimpleSmallTopBar(stringResource(R.string.all_file_types), false, navigateUp)
            SortAndExtensionSheetContent(
                KnowledgeBaseBottomSheet.ExtensionType,
                null,
                {},
                selected,
                navigateUp,
                { selected = it },
                null,
                {},
            )
            TextButton(onClick = { onConfirmSelection(selected) }, modifier = Modifier.padding(AppTheme.spacing.md)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}
