package app.feedback

/**
 * Presentation model for a support contact entry in the settings screen.
 *
 * Stores the contact value, its label ids and the click action.
 *
 * @param value Support contact value.
 * @param titleActionId Id of the action title.
 * @param descriptionActionId Id of the action description.
 * @param titleCopyId Id of the copy title.
 * @param onActionClick Callback invoked when the action is clicked.
 */
data class SettingsSupportContactPresentationItem(
    val value: String,
    val titleActionId: Int,
    val descriptionActionId: Int,
    val titleCopyId: Int,
    val onActionClick: () -> Unit,
)
