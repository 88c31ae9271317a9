/*
 * Records the chosen position and name, then signals the selection change.
 */
package devices.search

suspend fun DeviceSearchViewModel.UpdateSelectionContinuation(position: Int, itemName: String) {
    this.selectedIndex = position
    this.selectedItemName = itemName
    this.filteredResults.emit(true)
}
