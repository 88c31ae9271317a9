package flows

import auth.session.Login
import com.solvira.proto.StoredUser
import model.UploadOptions
import user.update.UploadFlags

object LoginFlows {
    /**
     * Stores a signed-in session for "keep me signed in": the session key, the user, the e-mail, the
     * login type and the SSO tokens, so the next start can restore it without a new login.
     */
    suspend fun finishLogin(
        result: Login,
        account: String?,
        options: UploadOptions,
        ssoAccessToken: String?,
        ssoRefreshToken: String?,
        handler: UploadFlags
    ) {
        val user = result.sessionAppUser
        handler.dataStore.updateData { stored ->
            val builder = StoredUser.newBuilder(stored)
            builder.setKeepSignedIn()
            result.sessionKey?.let { builder.setSessionKey(it) }
            account?.let { builder.setEmail(it) }
            builder.setUserType(options)
            ssoAccessToken?.let { builder.setSsoAccessToken(it) }
            ssoRefreshToken?.let { builder.setSsoRefreshToken(it) }
            if (user != null) {
                builder.setUserId(user.id)
                user.uuid?.let { builder.setUserUid(it.toString()) }
                builder.setFirstName(user.firstName)
                builder.setTicketingEnabled(user.ticketingEnabled)
                builder.setKnowledgeBaseEnabled(user.knowledgeBaseEnabled)
                builder.setNinjaRemoteEnabled(user.ninjaRemoteEnabled)
                builder.clearFeatures()
                builder.addAllFeatures(user.features)
            }
            builder.build()
        }
    }
}
