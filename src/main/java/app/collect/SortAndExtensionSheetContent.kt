/*
 * Renders the body of a knowledge-base bottom sheet as a padded column, choosing by the sheet's
 * subtype among a sort picker, a file-type picker and a modified-date picker. Each picker is a
 * title plus one SheetOption checkbox row per enum entry. The composable keeps no state of its
 * own: the current choice arrives as sortType, extensionTypes or modifiedType, and each click only
 * reports the proposed new value through the matching callback. The caller must store that value
 * and recompose before any checkmark moves.
 */
package app.collect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.AppTheme
import com.solvira.knowledge_base.domain.model.KnowledgeBaseItemType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import java.time.Year

// Bottom sheet body: shows the picker matching the open sheet, or nothing for any other sheet.
@Composable
fun SortAndExtensionSheetContent(
    bottomSheet: KnowledgeBaseBottomSheet,
    sortType: KnowledgeBaseSortType?,
    onSortTypeClick: (KnowledgeBaseSortType) -> Unit,
    extensionTypes: List<String>,
    onDismiss: () -> Unit,
    onExtensionTypeClick: (List<String>) -> Unit,
    modifiedType: KnowledgeBaseModifiedType?,
    onModifiedTypeClick: (KnowledgeBaseModifiedType?) -> Unit,
) {
    Column(modifier = Modifier.padding(AppTheme.spacing.md)) {
        when (bottomSheet) {
            is KnowledgeBaseBottomSheet.SortType -> {
                Text(stringResource(R.string.sort_by_title), style = AppTheme.typography.titleMedium)
                // Every sort entry is listed, and only the one equal to sortType is checked. A
                // null sortType leaves all rows unchecked.
                KnowledgeBaseSortType.entries.forEach { type ->
                    SheetOption(stringResource(type.nameId), type == sortType) { onSortTypeClick(type) }
                }
            }

            is KnowledgeBaseBottomSheet.ExtensionType -> {
                // The context is read once here for toFileTypeLabel, because a composition local
                // can only be read inside composable code.
                val context = LocalContext.current
                Text(stringResource(R.string.all_file_types), style = AppTheme.typography.titleMedium)
                // Each click toggles one type in the selection.
                KnowledgeBaseItemType.entries.filter { it != KnowledgeBaseItemType.FOLDER }.forEach { type ->
                    val selected = type.name in extensionTypes
                    // The label is derived from the enum name, while the selection list holds the
                    // raw names. Membership is therefore tested against type.name, not against the
                    // label.
                    SheetOption(type.name.toFileTypeLabel(context), selected) {
                        // With extensionTypes = [A], clicking A sends [] and clicking B sends [A,
                        // B]. `minus` drops only the first matching name, so a list holding a
                        // duplicate keeps one copy.
                        onExtensionTypeClick(if (selected) extensionTypes - type.name else extensionTypes + type.name)
                    }
                }
            }

            is KnowledgeBaseBottomSheet.ModifiedType -> {
                Text(stringResource(R.string.modified_title), style = AppTheme.typography.titleMedium)
                KnowledgeBaseModifiedType.entries.forEach { type ->
                    val label = if (type == KnowledgeBaseModifiedType.THIS_YEAR) {
                        // The THIS_YEAR label inserts the current year from the device clock, read
                        // again on each recomposition.
                        stringResource(type.nameId, Year.now().value.toString())
                    } else {
                        stringResource(type.nameId)
                    }
                    // A second click on the chosen date clears it.
                    SheetOption(label, type == modifiedType) { onModifiedTypeClick(if (type == modifiedType) null else type) }
                }
            }

            else -> {}
        }
    }
}

/**
 * A single checkbox row in which the whole row and the checkbox both call the same onClick, so
 * tapping either one has the same effect. The checkbox shows selected and never toggles itself.
 */
@Composable
private fun SheetOption(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new boolean is discarded; the parent decides the next state through onClick.
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Text(label, color = AppTheme.colors.textPrimary)
    }
}
