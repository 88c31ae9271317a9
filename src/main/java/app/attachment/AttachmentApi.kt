/*
 * Retrofit calls for attachments: a multipart upload of one file part into a temporary area for an
 * entity type, which returns a resource id, and a lookup of a signed preview URL by attachment id.
 */
package app.attachment

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import com.solvira.attachment.data.model.AttachmentPreviewDto
import com.solvira.attachment.data.model.AttachmentResourceIdResponseDto
import okhttp3.MultipartBody

interface AttachmentApi {
    @Multipart
    @POST("mobile/attachments/tmp/upload-file/{entityType}")
    suspend fun uploadTemporaryFile(
        @Part request: MultipartBody.Part,
        @Path("entityType") entityType: String,
    ): AttachmentResourceIdResponseDto

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path on
     * the base URL, unlike the relative upload path above.
     */
    @GET("/ws/mobile/attachments/attachment/{attachmentId}/signed-url")
    suspend fun fetchSignedUrl(
        @Path("attachmentId") attachmentId: Int,
    ): AttachmentPreviewDto
}
