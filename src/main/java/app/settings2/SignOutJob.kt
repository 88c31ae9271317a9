/*
 * Signs out with SSO cleanup or a plain logout call, depending on the user type, then clears the
 * session in finally even when a remote call throws.
 */
package app.settings2

import model.UploadOptions

class SignOutJob(private val signOut: SignOutHelper) {

    suspend fun execute() {
        try {
            val authType = signOut.session.sessionState.value?.userType
            // In SSO mode device unregistration runs first, and a throw there skips both revokes.
            if (authType == UploadOptions.SSO) {
                signOut.unregisterDevice()
                signOut.revokeAccessToken()
                signOut.revokeRefreshToken()
            } else {
                signOut.remote.api.logout()
            }

        } catch (e: Exception) {
            // Remote failures are ignored; the session is still cleared below
        } finally {
            signOut.session.clearSession()
        }
    }
}
