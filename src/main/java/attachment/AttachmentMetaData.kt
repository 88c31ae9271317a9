/*
 * Immutable value holding an attachment's descriptive fields, with size stored as a String.
 */
package attachment

data class AttachmentMetaData(
    val name: String,
    val mimeType: String,
    val size: String,
    val extension: String,
    val contentId: String,
    val inline: Boolean,
)
