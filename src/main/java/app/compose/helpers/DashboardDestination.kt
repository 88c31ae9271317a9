/*
 * Supplies eight shared navigation-option blocks chosen by index: the odd ones tell a
 * NavOptionsBuilder to pop back to a graph route, and the even ones mark that pop inclusive. A
 * caller hands a companion instance to a navigate call whose receiver type matches the index.
 */
package app.compose.helpers

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// Even indices make a pop inclusive; odd indices pop up to a graph using the preceding instance
class DashboardDestination(private val index: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        // Each branch casts the receiver, so giving an even index a NavOptionsBuilder, or an odd
        // index a PopUpToBuilder, throws ClassCastException.
        when (index) {
            0 -> {
                val popUpTo = receiver as PopUpToBuilder
                popUpTo.inclusive = true
            }

            1 -> {
                val navigate = receiver as NavOptionsBuilder
                // With inclusive set, the login_graph entry itself leaves the back stack along
                // with everything above it.
                navigate.popUpTo("login_graph", popUpLoginGraphFirst)
            }

            2 -> {
                val popUpTo = receiver as PopUpToBuilder
                popUpTo.inclusive = true
            }

            3 -> {
                val navigate = receiver as NavOptionsBuilder
                navigate.popUpTo("login_graph", popUpLoginGraphSecond)
            }

            4 -> {
                val popUpTo = receiver as PopUpToBuilder
                popUpTo.inclusive = true
            }

            5 -> {
                val navigate = receiver as NavOptionsBuilder
                navigate.popUpTo("login_graph", popUpLoginGraphThird)
            }

            6 -> {
                val popUpTo = receiver as PopUpToBuilder
                popUpTo.inclusive = true
            }

            else -> {
                // Index 7 lands here, and so does any value outside 0 to 6.
                val navigate = receiver as NavOptionsBuilder
                navigate.popUpTo("remote_portal_graph", popUpCyvoNiaGraph)
            }
        }
    }

    companion object {
        val popUpLoginGraphFirst = DashboardDestination(0)
        val loginGraphNavFirst = DashboardDestination(1)
        val popUpLoginGraphSecond = DashboardDestination(2)
        val loginGraphNavSecond = DashboardDestination(3)
        val popUpLoginGraphThird= DashboardDestination(4)
        val loginGraphNavThird = DashboardDestination(5)
        val popUpCyvoNiaGraph = DashboardDestination(6)
        val cyvoNiaGraphNav = DashboardDestination(7)
    }
}
