package app.mdm.dashboard

class ReadyTrueEmitter(
    private val owner: MDMDashboardViewModel,
) {
    suspend operator fun invoke() {
        owner.snackbarEvents.emit(true)
    }
}
