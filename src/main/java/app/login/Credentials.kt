package app.login

/** What the identity provider returned for an SSO login: the access [token] and the [secret] kept with it. */
data class Credentials(
    val token: String?,
    val secret: String
)
