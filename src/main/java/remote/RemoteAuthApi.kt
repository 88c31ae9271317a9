package remote

import settings.api.AccountApi

/**
 * The account endpoints (settings.api.AccountApi), as the settings repositories reach them: [api] and [service]
 * are the same Retrofit service.
 */
class RemoteAuthApi internal constructor(internal val api: AccountApi) {
    internal val service: AccountApi get() = api
}
