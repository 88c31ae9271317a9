package auth.session

/**
 * Outcome of a login call: signed in, a second factor is needed, or an answer the app does not know.
 */
enum class UploadStatus {
    SUCCESS,
    MFA_REQUIRED,
    UNKNOWN
}
