package app.login

/** State of the login request the login screen shows. */
sealed class LoginStatus {
    /** No request is running. */
    data object Default : LoginStatus()
}

/** A login or session check is running. */
data object LoginStarted : LoginStatus()

/** The login request has ended; its outcome comes through the view model's events. */
data object LoginFailed : LoginStatus()

/** The login request found no connection; a retry is offered. */
data object EventParcel : LoginStatus()

/** The stored session could not be checked for want of a connection; a retry is offered. */
data object ConnectionFailed : LoginStatus()
