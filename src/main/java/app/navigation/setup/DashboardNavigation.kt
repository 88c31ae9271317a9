package app.navigation.setup

import l2.F_2
import l2.S_2

internal class DashboardNavigation(private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) : Unit {
        when (kind) {
            0 -> {
                val it = p1 as S_2
                it.a = true
                Unit
            }
            else -> {
                val it = p1 as F_2
                it.a("dashboard_graph", popUpToRoot)
                Unit
            }
        }
    }

    companion object {
        val popUpToRoot = DashboardNavigation(0)
        val navigateToDashboard = DashboardNavigation(1)
    }
}
