package app.emailupdate

/** The state of the e-mail update form. */
sealed class EmailUpdateStates {
    /** Idle: the form can be edited and sent. */
    object CredentialStore : EmailUpdateStates()

    /** The update request is running. */
    object Loading : EmailUpdateStates()

    /** The last request failed for want of a connection. */
    object ConnectionError : EmailUpdateStates()
}
