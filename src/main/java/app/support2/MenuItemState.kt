package app.support2

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

internal fun menuItemSelected(navigator: DashboardNavigator): (MenuSection) -> Unit = { section ->
    navigator.navigateTo(section)
}

// Pops back to the graph's start destination so tabs don't stack on each other
internal fun startDestinationNavOptions(navigator: DashboardNavigator): NavOptionsBuilder.() -> Unit = {
    popUpTo(navigator.navController.graph.findStartDestination().id) {
        // Popped tabs keep their saved state so returning restores them, and single-top stops the
        // same tab stacking twice.
        saveState = true
    }
    launchSingleTop = true
    restoreState = true
}
