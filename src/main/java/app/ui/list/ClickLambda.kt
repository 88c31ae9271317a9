/*
 * Wraps a selection callback and one item as a no-argument click handler; both variant branches
 * make the same call.
 */
package app.ui.list

import app.mfa.MfaTypeInfo

internal class ClickLambda(
    private val onClick: (MfaTypeInfo) -> Unit,
    private val item: MfaTypeInfo,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> onClick(item)
            else -> onClick(item)
        }
    }
}
