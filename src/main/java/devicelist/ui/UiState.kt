package devicelist.ui

/**
 * State of the device list screen: loading, the list itself ([IdleState]), or no connection.
 */
internal sealed class UiState

internal data object LoadingState : UiState()

internal data object ConnectionErrorState : UiState()
