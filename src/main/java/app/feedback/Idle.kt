package app.feedback

data class Idle(val settingsContent: SettingsContent) : TransitionHolder()
