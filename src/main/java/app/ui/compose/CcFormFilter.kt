package app.ui.compose

enum class CcFormFilter {
    SMALL,
    LARGE,
}
