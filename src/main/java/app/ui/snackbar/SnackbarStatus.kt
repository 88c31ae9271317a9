package app.ui.snackbar

/** The kind of a snackbar; it picks the icon, the title and the colour the host shows. */
enum class SnackbarStatus {
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
