package galbedor

/**
 * State of the CC picker: loading the technicians, then [Idle] with the selectable items.
 */
sealed class CcUiState

data object Loading : CcUiState()
