package app.login

/** The step of the login flow a retry goes back to. */
enum class LoginStep {
    VERIFY_SESSION,
    AUTHENTICATE_STATE,
    LOGIN,
    REGISTER_DEVICE
}
