package app.settings2

import text.TextStyleFactory

class FetchUserInfoJob(
    private val fetcher: UserInfoFetcher
) {
    suspend fun execute(): Result<UserInfo> {
        return try {
            val userInfoResponse = fetcher.api.api.getUserInfo()
            val userInfo = TextStyleFactory.toUserInfo(userInfoResponse)
            Result.success(userInfo)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
