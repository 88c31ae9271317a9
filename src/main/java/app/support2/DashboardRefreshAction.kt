package app.support2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DashboardRefreshAction(
    private val viewModel: SupportViewModel,
    private val caseIndex: Int,
) : () -> Unit {
    /**
     * Index 0 refreshes everything; any other index emits true to statusSignal in the view
     * model's scope.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.refreshAll()
            else -> viewModel.viewModelScope.launch {
                EmitStatusLambda(viewModel)()
            }
        }
    }
}
