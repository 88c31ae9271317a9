package app.oauth

import android.net.Uri
import app.datastore.PreferencesRepository
import config.CommonBuildConfig
import net.openid.appauth.AuthorizationServiceConfiguration
import token.TokenProvider

/**
 * The SSO (OAuth) client of the app: its endpoints on the chosen environment, client id, redirect URI
 * and scopes. Also gives the client id to the token revocation.
 */
class OAuthConfiguration(
    private val environmentUseCase: PreferencesRepository,
    private val buildConfig: CommonBuildConfig
) : TokenProvider {

    /** Where the identity provider sends the browser back to the app. */
    val redirectUri: Uri
        get() = Uri.parse(buildConfig.applicationId + ":/oauth2redirect")

    /** Scopes asked for a sign-in that ends with the session. */
    val scopes: List<String> = listOf("openid", "profile", "email")

    /** Scopes asked for a sign-in that stays signed in: also a refresh token. */
    val extendedScopes: List<String> = scopes + "offline_access"

    fun clientId(): String = buildConfig.applicationId

    /** Authorization and token endpoints of the current environment. */
    fun serviceConfiguration(): AuthorizationServiceConfiguration {
        val base = environmentUseCase.current.url
        return AuthorizationServiceConfiguration(
            Uri.parse(base + "oauth/authorize"),
            Uri.parse(base + "oauth/token")
        )
    }

    override fun get(): String = clientId()
}
