package auth.api

import login.api.MobileAuthApi

/**
 * Holds the authentication service the login calls reach through `service`.
 */
class AuthApi(val service: MobileAuthApi)
