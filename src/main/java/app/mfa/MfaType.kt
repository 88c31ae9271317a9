package app.mfa

enum class MfaType {
    SMS,
    AUTHENTICATOR_APP,
    U2F_TOKEN
}
