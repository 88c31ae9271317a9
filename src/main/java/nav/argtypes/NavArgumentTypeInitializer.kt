/*
 * Sets a navigation argument's type on a NavArgumentBuilder. The companion keeps four shared
 * instances, one for each kind from 0 to 3.
 */
package nav.argtypes

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavArgumentBuilder as h_2
import androidx.navigation.NavType as N_2

class NavArgumentTypeInitializer(
    private val kind: Int
) : Lambda<Unit>(1), (h_2) -> Unit {
    override fun invoke(scope: h_2) {
        // Every branch assigns NavType.StringType, so kind does not change the result. Kind 3, and
        // any value other than 0, 1 or 2, takes the else branch.
        when (kind) {
            0 -> {
                scope.type = N_2.StringType
            }

            1 -> {
                scope.type = N_2.StringType
            }

            2 -> {
                scope.type = N_2.StringType
            }

            else -> {
                scope.type = N_2.StringType
            }
        }
    }

    companion object {
        val first = NavArgumentTypeInitializer(0)
        val second = NavArgumentTypeInitializer(1)
        val third = NavArgumentTypeInitializer(2)
        val fourth = NavArgumentTypeInitializer(3)
    }
}
