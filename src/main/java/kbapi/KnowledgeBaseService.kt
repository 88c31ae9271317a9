package kbapi

import com.solvira.knowledge_base.data.model.KnowledgeBaseItemDto
import com.solvira.knowledge_base.data.model.KnowledgeBaseNinjaDocInfoDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Knowledge-base endpoints, relative to the client's base URL; every call suspends.
 */
interface KnowledgeBaseService {

    @GET("mobile/end-user/knowledge-base/pages")
    suspend fun getPages(): List<KnowledgeBaseItemDto>

    @GET("mobile/end-user/knowledge-base/organization/{organizationId}/pages")
    suspend fun getPagesByOrganization(
        @Path("organizationId") organizationId: Int
    ): List<KnowledgeBaseItemDto>

    @GET("mobile/end-user/knowledge-base/page/{pageId}/url")
    suspend fun getDocumentUrl(
        @Path("pageId") pageId: Int
    ): String?

    @GET("mobile/end-user/knowledge-base/page/{pageId}/document")
    suspend fun getNinjaDocInfo(
        @Path("pageId") pageId: Int
    ): KnowledgeBaseNinjaDocInfoDto
}
