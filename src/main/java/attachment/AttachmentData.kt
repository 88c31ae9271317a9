/*
 * Immutable attachment record; withUrl returns a copy with only the url replaced.
 */
package attachment

data class Attachment(
    val id: Int?,
    val resourceId: String?,
    val metadata: AttachmentMetaData,
    val url: String?,
) {
    fun withUrl(url: String?) = copy(url = url)
}
