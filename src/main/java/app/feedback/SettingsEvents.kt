package app.feedback

/** One-off events of the settings screen. */
internal sealed class SettingsEvents {
    /** The user info was loaded again. */
    data object Refreshed : SettingsEvents()
}

/** Screens the settings screen opens. */
internal sealed class SettingsNavigationEvents {
    /** Back to the login screen after signing out. */
    data object Login : SettingsNavigationEvents()
}
