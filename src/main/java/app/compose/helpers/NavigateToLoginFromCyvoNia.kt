package app.compose.helpers

import androidx.navigation.NavHostController

/** Leaves the remote portal for the login graph, taking the remote portal graph off the back stack. */
fun NavHostController.navigateToLoginFromCyvoNia() {
    navigate("login_graph", DashboardDestination.cyvoNiaGraphNav)
}
