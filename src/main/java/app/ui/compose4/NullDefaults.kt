package app.ui.compose4

fun Int?.intOrZero() = this ?: 0

infix fun String?.firstNonNullOrEmpty(second: String?): String {
    return this ?: second ?: ""
}

fun Boolean?.booleanOrFalse() = this ?: false
