package supportapi

import com.solvira.support.data.model.ContactInfoDto
import retrofit2.http.GET

interface SupportService {
    @GET("mobile/end-user/support/contact")
    suspend fun getContactInfo(): ContactInfoDto
}
