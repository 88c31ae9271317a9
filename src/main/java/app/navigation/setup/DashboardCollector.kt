/*
 * Routes values from three flows into one collector whose kind picks the branch. Kind 0 reacts to
 * connection session status, kind 1 navigates to emitted route strings, and any other kind turns
 * snackbar data into SnackbarContent and shows it. Each branch casts the untyped value to the type
 * its source flow emits, so a collector built with the wrong kind for its flow throws a
 * ClassCastException on a non-null value. All state lives in the shared NavigationHost, so the
 * snackbar branch overwrites its snackbarContent before each show.
 */
package app.navigation.setup

import app.navigation.helpers.navigateToRoute
import androidx.compose.material3.SnackbarDuration
import app.snackbar.ui.SnackbarContent
import app.ui.snackbar.SnackbarData as ClearEvent
import user.update.UserSession as ConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardCollector(private val holder: NavigationHost, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(p1: Any?) {
        when (kind) {
            0 -> {
                val status = p1 as ConnectionStatus?

                holder.navController.currentBackStackEntry?.let { currentEntry ->
                    val currentRoute = currentEntry.destination.route
                    // Returns to splash only when a route is shown, the session status is now
                    // null, the screen is not already splash and the connection state has not
                    // finished initializing; a null currentBackStackEntry skips the whole check.
                    if (currentRoute != null &&
                        status == null &&
                        currentRoute != "splash" &&
                        !holder.connectionState.initialized) {
                        // Pops everything up to and including dashboard_graph before adding
                        // splash.
                        holder.navController.navigate("splash", DashboardNavigation.navigateToDashboard)
                    }
                }

                Unit
            }
            1 ->{

                (p1 as String?)?.let {
                    // Clears the stored link before navigating, so it no longer holds the route
                    // being handled; a null emission does neither.
                    holder.navigationUseCase.links.value = null
                    navigateToRoute(holder.navController, it)
                }


            }
            else -> {
                val toPopUp = p1 as ClearEvent
                val clear = toPopUp.messageRes
                // The message is formatted from its resource with messageArgs; null args become an
                // empty array, so getString gets no format arguments, and a null messageRes leaves
                // the text null.
                val clearDescriptionText = if (clear != null) {
                    holder.resources.getString(clear.toInt(), *(toPopUp.messageArgs ?: arrayOf<String>()))
                } else null
                val count = toPopUp.titleRes

                val theme = holder.themeColors
                val type = toPopUp.status

                val data = toPopUp.action
                // The visible content is kept on the holder and showSnackbar below gets an empty
                // message; per Material3 that call suspends until the snackbar is dismissed, so
                // later events wait.
                holder.snackbarContent = SnackbarContent(
                    count,
                    clearDescriptionText,
                    when (type.ordinal) {
                        0 -> 2131230883
                        1 -> 2131230886
                        2 -> 2131230884
                        3 -> 2131230887
                        else -> throw NoWhenBranchMatchedException()
                    },
                    when (type.ordinal) {
                        0 -> 2131820721
                        1 -> 2131821056
                        2 -> 2131820763
                        3 -> 2131821136
                        else -> throw NoWhenBranchMatchedException()
                    },
                    when (type.ordinal) {
                        0 -> theme.primary
                        1 -> theme.accent
                        2 -> theme.secondary
                        3 -> theme.destructive
                        else -> throw NoWhenBranchMatchedException()
                    },
                    data
                )

                // Snackbars with an action use a different duration than plain ones.
                holder.snackbarHostState.showSnackbar("", null, false, if (data != null) SnackbarDuration.Indefinite else SnackbarDuration.Short)
            }
        }
    }
}
