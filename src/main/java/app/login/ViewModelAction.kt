package app.login

/**
 * Used as a snackbar retry callback, so it takes no arguments.
 */
class ViewModelAction(
    private val viewModel: LoginViewModel,
    private val kind: Int
) : () -> Unit {
    // Every kind triggers the same refresh.
    override fun invoke() {
        viewModel.refreshSession()
    }
}
