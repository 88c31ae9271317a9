/*
 * A UiState that carries the list content and prints as "Idle(...)" instead of the data class
 * default name.
 */
package devicelist.ui

internal data class IdleState(
    val uiContent: DeviceListContent
) : UiState() {
    override fun toString(): String = "Idle(uiContent=$uiContent)"
}
