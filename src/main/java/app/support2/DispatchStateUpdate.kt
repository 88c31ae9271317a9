/*
 * Forwards to publishUiState, so callers get its same suspend behaviour.
 */
package app.support2

internal suspend fun SupportViewModel.dispatchStateUpdate() {
    publishUiState()
}
