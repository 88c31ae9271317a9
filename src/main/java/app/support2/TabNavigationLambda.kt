/*
 * Each function returns a no-argument handler that sends the navigator to one fixed menu section.
 */
package app.support2

internal fun settingsNavigation(navigator: DashboardNavigator): () -> Unit = {
    navigator.navigateTo(MenuSection.SETTINGS)
}

internal fun deviceNavigation(navigator: DashboardNavigator): () -> Unit = {
    navigator.navigateTo(MenuSection.DEVICE)
}

internal fun ticketingNavigation(navigator: DashboardNavigator): () -> Unit = {
    navigator.navigateTo(MenuSection.TICKETING)
}
