package app.attachment

import Hd.Body
import Hd.GET
import Hd.Multipart
import Hd.POST
import Hd.Path
import com.solvira.attachment.data.model.AttachmentPreviewDto
import com.solvira.attachment.data.model.AttachmentResourceIdResponseDto
import nd.TransitionState

interface AttachmentApi {
    @Multipart
    @POST("mobile/attachments/tmp/upload-file/{entityType}")
    suspend fun uploadTemporaryFile(
        @Body request: TransitionState,
        @Path("entityType") entityType: String,
    ): AttachmentResourceIdResponseDto

    @GET("/ws/mobile/attachments/attachment/{attachmentId}/signed-url")
    suspend fun fetchSignedUrl(
        @Path("attachmentId") attachmentId: Int,
    ): AttachmentPreviewDto
}
