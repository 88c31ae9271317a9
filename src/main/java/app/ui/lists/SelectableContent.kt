/*
 * Draws a lazy list of caller-rendered rows and marks the row equal to selectedItem by equals.
 * Taps are reported through onSelect, and the caller keeps the selection.
 */
package app.ui.lists

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> SelectableList(
    items: List<T>,
    selectedItem: T?,
    onItemClick: (T) -> Unit,
    onSelect: (T) -> Unit,
    content: @Composable (T) -> Unit,
    footer: @Composable () -> Unit
) {
    LazyColumn {
        items(items) { item ->
            SelectableContent(
                value = item,
                onSelect = onSelect,
                isSelected = item == selectedItem,
                onClick = onItemClick,
                content = content
            )
        }
    }
    // Unlike the placeholder in DropdownOptionList, the footer is drawn whether or not the list
    // has items.
    footer()
}

@Composable
fun <T> SelectableContent(
    value: T,
    onSelect: (T) -> Unit,
    isSelected: Boolean,
    onClick: (T) -> Unit,
    content: @Composable (T) -> Unit
) {
    // The whole row is the tap target and passes its value to onSelect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = isSelected, onClick = { onSelect(value) })
    ) {
        content(value)
    }
}
