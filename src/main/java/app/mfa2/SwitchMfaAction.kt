package app.mfa2

/** What the MFA screen sends next: a switch of method, or the entered code. */
enum class SwitchMfaAction {
    SWITCH_MFA,
    DO_REQUEST_WITH_MFA_CODE
}
