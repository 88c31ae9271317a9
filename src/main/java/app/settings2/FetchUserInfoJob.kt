/*
 * Fetches the account through the fetcher's api, maps the response to UserInfo and turns any
 * Exception into a failed Result instead of throwing it.
 */
package app.settings2

import app.user.UserInfo
import text.TextStyleFactory

class FetchUserInfoJob(
    private val fetcher: UserInfoFetcher
) {
    suspend fun execute(): Result<UserInfo> {
        return try {
            val userInfoResponse = fetcher.api.api.getAccount()
            val userInfo = TextStyleFactory.toUserInfo(userInfoResponse)
            Result.success(userInfo)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
