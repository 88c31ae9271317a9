package portal

import com.solvira.remote_portal.data.model.CyvoNiaRegisterRequestDto
import com.solvira.remote_portal.data.model.CyvoNiaRegisterResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

/** The remote-support portal: registers this device with the pairing code a technician gave. */
interface PortalApi {
    @POST("register")
    suspend fun register(@Body request: CyvoNiaRegisterRequestDto): CyvoNiaRegisterResponseDto
}
