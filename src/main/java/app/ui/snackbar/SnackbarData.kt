package app.ui.snackbar

/** One snackbar message: string resources for its title and text, the text's format arguments and an optional action. */
data class SnackbarData(
    val titleRes: Int?,
    val messageRes: Int?,
    val messageArgs: Array<String>?,
    val status: SnackbarStatus,
    val action: (() -> Unit)?,
)
