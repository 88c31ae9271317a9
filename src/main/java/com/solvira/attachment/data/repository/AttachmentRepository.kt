package com.solvira.attachment.data.repository

import app.attachment.AttachmentApi
import com.solvira.attachment.data.model.AttachmentPreviewDto
import com.solvira.attachment.data.model.AttachmentRequestDto
import com.solvira.attachment.data.model.AttachmentResourceIdResponseDto
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AttachmentRepository(private val api: AttachmentApi) {

    suspend fun upload(request: AttachmentRequestDto): AttachmentResourceIdResponseDto {
        val file = request.file
        val mediaType = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mediaType))
        return api.uploadTemporaryFile(part, request.entityType)
    }

    suspend fun getAttachmentPreview(attachmentId: Int): AttachmentPreviewDto = api.fetchSignedUrl(attachmentId)
}
