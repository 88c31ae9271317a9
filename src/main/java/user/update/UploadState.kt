package user.update

enum class UploadState {
    VALID,
    INVALID,
    UNDEFINED,
    PRE_LOGIN,
}
