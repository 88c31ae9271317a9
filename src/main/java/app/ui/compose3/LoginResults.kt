package app.ui.compose3

import auth.session.Login
import auth.session.UploadStatus
import flows.LoginFlows
import model.UploadOptions
import user.update.ConnectionStateHolder
import user.update.UploadFlags
import user.update.UploadState
import user.update.UserSession

suspend fun handleUploadResult(
    result: Login,
    account: String?,
    continueLogin: Boolean,
    options: UploadOptions,
    firstDetail: String?,
    secondDetail: String?,
    repository: ConnectionStateHolder,
    handler: UploadFlags
) {
    if (result.status == UploadStatus.SUCCESS) {
        val user = result.sessionAppUser
        val userId = user?.id
        val uuid = user?.uuid
        val name = user?.firstName
        val enabled = user?.ticketingEnabled
        val roles = user?.features
        val verified = user?.knowledgeBaseEnabled
        val managed = user?.ninjaRemoteEnabled
        val info = UserSession(
            result.sessionKey,
            userId,
            uuid,
            name,
            account,
            enabled,
            roles,
            options,
            firstDetail,
            secondDetail,
            verified,
            managed
        )
        val state = repository.session
        state.value = info
        repository.setStatus(UploadState.VALID)
        if (continueLogin) {
            LoginFlows.finishLogin(result, account, options, firstDetail, secondDetail, handler)
        }
    }
}
