/*
 * Holds nullable label text, a single-line flag and a maximum line count.
 */
package app.flow2

data class LabelInfo(
    override val text: String?, val singleLine: Boolean,
    override val maxLines: Int
) : LabelSpec
