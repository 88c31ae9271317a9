/*
 * Stateless generic picker: ListFieldsContent puts a title above DropdownOptionList, which draws
 * one DropdownOptionItem per item and marks the item equal to the caller's value. Selection lives
 * with the caller, which must pass the new value back after onItemSelected fires.
 */
package app.ui.lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> ListFieldsContent(
    onDone: () -> Unit,
    dropdownTitle: String,
    value: T?,
    items: List<T>,
    onItemClick: (T) -> Unit,
    onItemSelected: (T) -> Unit,
    titleSize: Int,
    itemContent: @Composable (T) -> Unit,
    emptyPlaceholder: @Composable () -> Unit = {}
) {
    Column {
        Text(text = dropdownTitle)
        // DropdownOptionList emits its LazyColumn and its placeholder straight into this Column,
        // so the placeholder appears under the list.
        DropdownOptionList(
            items = items,
            selectedItem = value,
            onItemClick = onItemClick,
            onItemSelected = onItemSelected,
            itemContent = itemContent,
            emptyPlaceholder = emptyPlaceholder
        )
    }
}

@Composable
fun <T> DropdownOptionList(
    items: List<T>,
    selectedItem: T?,
    onItemClick: (T) -> Unit,
    onItemSelected: (T) -> Unit,
    itemContent: @Composable (T) -> Unit,
    emptyPlaceholder: @Composable () -> Unit
) {
    LazyColumn {
        items(items) { item ->
            DropdownOptionItem(
                item = item,
                onItemSelected = onItemSelected,
                isSelected = item == selectedItem,
                onItemClick = onItemClick,
                itemContent = itemContent
            )
        }
    }
    // Drawn only for an empty list; with one or more items, nothing follows the list.
    if (items.isEmpty()) emptyPlaceholder()
}

@Composable
fun <T> DropdownOptionItem(
    item: T,
    onItemSelected: (T) -> Unit,
    isSelected: Boolean,
    onItemClick: (T) -> Unit,
    itemContent: @Composable (T) -> Unit
) {
    // A tap anywhere on the full-width row calls onItemSelected with this item. isSelected only
    // feeds the row's selected semantics.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = isSelected, onClick = { onItemSelected(item) })
    ) {
        itemContent(item)
    }
}
