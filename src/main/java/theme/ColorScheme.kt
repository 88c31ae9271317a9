package theme

/**
 * The colours of one button style in one state: packed Compose colour values.
 */
data class ColorScheme(
    val background: Long,
    val border: Long,
    val outline: Long,
    val content: Long,
    val icon: Long
)
