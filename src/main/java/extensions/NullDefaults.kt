package extensions

fun String?.orDefault(default: String?): String = this ?: default ?: ""

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0
