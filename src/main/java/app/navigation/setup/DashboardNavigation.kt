/*
 * Supplies navigation option lambdas as shared singletons: navigateToDashboard pops the back stack
 * up to dashboard_graph, and its popUpTo block, popUpToRoot, marks that pop inclusive so the graph
 * entry is removed too.
 */
package app.navigation.setup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

internal class DashboardNavigation(private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) : Unit {
        when (kind) {
            0 -> {
                val it = p1 as PopUpToBuilder
                it.inclusive = true
                Unit
            }
            else -> {
                val it = p1 as NavOptionsBuilder
                it.popUpTo("dashboard_graph", popUpToRoot)
                Unit
            }
        }
    }

    companion object {
        val popUpToRoot = DashboardNavigation(0)
        val navigateToDashboard = DashboardNavigation(1)
    }
}
