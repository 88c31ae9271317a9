package app.ui.compose4

/**
 * The null-default helpers of this package under the name callers address them by,
 * `ComposeHelpers.x(value)`, from Kotlin and Java alike.
 */
object ComposeHelpers {
    @JvmStatic
    fun firstNonNullOrEmpty(first: String?, second: String?): String = first.firstNonNullOrEmpty(second)

    @JvmStatic
    fun orEmpty(value: String?, fallback: String?): String = value.firstNonNullOrEmpty(fallback)

    @JvmStatic
    fun intOrZero(value: Int?): Int = value.intOrZero()

    @JvmStatic
    fun booleanOrFalse(value: Boolean?): Boolean = value.booleanOrFalse()
}
