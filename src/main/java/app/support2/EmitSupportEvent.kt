/*
 * Sends the SupportEvent object through uiStateFlow, suspending until emit returns.
 */
package app.support2

internal suspend fun SupportViewModel.emitSupportEvent() {
    uiStateFlow.emit(SupportEvent)
}
