/*
 * Chooses between StringResources.showFirstKind and showSecondKind based on the stored enabled
 * flag. Both get the same constraints, size and content, with changed set to 0. Each call is
 * preceded by U with its own constant and followed by q(false). A masked int of 2 with p_2.z()
 * true runs N() instead of either branch.
 */
package app.compose.content

import W.l_2
import W.p_2
import app.ui.compose6.StringResources

internal class ToggleContentLambda(
    private val enabled: Boolean,
    private val constraints: Long,
    private val width: Int,
    private val height: Int,
    private val content: DrawerRules
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer2: l_2,
        composer: Int
    ) {
        // With the 0xb mask, an int of 2 or 6 together with z() true skips both branches; any
        // other int runs one of them.
        if ((composer and 0xb) == 2 && (composer2 as p_2).z()) {
            (composer2 as p_2).N()
        } else {
            if (enabled) {
                val composerImpl = composer2 as p_2
                // The constant passed to U differs between the two branches: enabled true uses
                // this one and calls showFirstKind, while false uses -2030176322 and calls
                // showSecondKind.
                composerImpl.U(-2030176536)
                StringResources.showFirstKind(
                    constraints = constraints,
                    width = width,
                    height = height,
                    shape = content,
                    composer = composerImpl,
                    changed = 0
                )
                composerImpl.q(false)
            } else {
                val composerImpl = composer2 as p_2
                composerImpl.U(-2030176322)
                StringResources.showSecondKind(
                    constraints = constraints,
                    width = width,
                    height = height,
                    shape = content,
                    composer = composerImpl,
                    changed = 0
                )
                composerImpl.q(false)
            }
        }
    }
}
