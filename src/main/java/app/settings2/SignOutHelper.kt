/*
 * Makes the separate remote calls for an SSO sign-out: revoking the access token, revoking the
 * refresh token and unregistering this device. Token values come from the session state flow's
 * current value at call time, and each revoke sends an authorization fetched from the token
 * provider. No method here catches errors; SignOutJob sets the order of these calls and absorbs
 * their failures.
 */
package app.settings2

import remote.RemoteAuthApi
import com.solvira.settings.data.model.DeviceUnregisterRequestDto
import com.solvira.settings.data.model.SSOLogoutRequestDto
import app.ui.compose4.ComposeHelpers
import app.device3.DeviceStore
import token.TokenProvider
import user.update.ConnectionStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class SignOutHelper(
    internal val remote: RemoteAuthApi,
    internal val session: ConnectionStateHolder,
    private val config: DeviceStore,
    private val tokenProvider: TokenProvider
) {

    private val dispatcher = Dispatchers.Default


    suspend fun revokeAccessToken() {
        // Unlike the refresh token below, the access token has no emptiness check, so a null state
        // gives a null token to firstNonNullOrEmpty.
        val token = session.sessionState.value?.ssoAccessToken
        val ssoLogoutRequest = SSOLogoutRequestDto(
            tokenTypeHint = "access_token",
            token = ComposeHelpers.firstNonNullOrEmpty(token, null)
        )
        val authorization = tokenProvider.get()
        remote.api.revokeToken(
            ssoLogoutRequest.tokenTypeHint,
            ssoLogoutRequest.token,
            authorization
        )
    }

    suspend fun revokeRefreshToken() {

        // The revoke call is skipped entirely when the state is null or the refresh token is null
        // or empty.
        val hasRefreshToken = !session.sessionState.value?.ssoRefreshToken.isNullOrEmpty()
        if (hasRefreshToken) {

            val refreshToken = session.sessionState.value?.ssoRefreshToken
            val ssoLogoutRequest = SSOLogoutRequestDto(
                tokenTypeHint = "refresh_token",
                token = ComposeHelpers.firstNonNullOrEmpty(refreshToken, null)
            )
            val authorization = tokenProvider.get()
            remote.api.revokeToken(
                ssoLogoutRequest.tokenTypeHint,
                ssoLogoutRequest.token,
                authorization
            )
        }
    }

    suspend fun unregisterDevice() {
        // Suspends until the device id flow emits and uses only that first value.
        val deviceId = config.deviceIdFlow.first()
        val unregisterRequest = DeviceUnregisterRequestDto(
            deviceId = deviceId
        )
        remote.api.unregisterDevice(unregisterRequest)
    }
}
