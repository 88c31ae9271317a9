/*
 * Semantics block that sets the Measurer as the node's designInfoProvider; every kind branch makes
 * the same assignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Despite its name, constraintSet holds a Measurer, not a constraint set.
 */
internal class SemanticsLambda(
    val constraintSet: Measurer,
    val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> receiver.designInfoProvider = constraintSet
            1 -> receiver.designInfoProvider = constraintSet
            2 -> receiver.designInfoProvider = constraintSet
            else -> receiver.designInfoProvider = constraintSet
        }
    }
}
