/*
 * Runs FetchUserInfoJob on the Default dispatcher. The job reaches the api through this fetcher's
 * internal api property.
 */
package app.settings2

import app.user.UserInfo
import remote.RemoteAuthApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoFetcher(
    internal val api: RemoteAuthApi
) {

    private val dispatcher = Dispatchers.Default

    suspend fun fetchUserInfo(): Result<UserInfo> = withContext(dispatcher) {
        FetchUserInfoJob(this@UserInfoFetcher).execute()
    }
}
