package app.support2

import androidx.navigation.NavHostController

/** Moves between the dashboard's tabs, one tab's graph at a time. */
class DashboardNavigator(val navController: NavHostController) {

    fun navigateTo(section: MenuSection) {
        navController.navigate(section.id, startDestinationNavOptions(this))
    }
}
