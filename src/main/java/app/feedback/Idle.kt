/*
 * Holds the settings content as one TransitionHolder state, compared by value.
 */
package app.feedback

internal data class Idle(val settingsContent: SettingsContent) : TransitionHolder()
