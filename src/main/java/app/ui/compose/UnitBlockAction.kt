/*
 * Only kinds 1, 2, 8, 11, 12, 13 and 14 accept a null block. Every other kind uses !! and throws
 * NullPointerException when block is null.
 */
package app.ui.compose

// Runs the wrapped block; the result depends on the call site selected by kind.
class UnitBlockAction(val kind: Int, val block: (() -> Any?)?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                block!!.invoke()
                Unit
            }

            1, 2, 8, 11, 12, 13, 14 -> {
                block?.invoke()
                Unit
            }

            3, 5, 9, 10, 15 -> {
                block!!.invoke()
                Unit
            }

            4 -> {
                // Kind 4 returns the block's result as Dc.n_2, unwrapped through h() when it is a
                // Dc.j; a null result is returned as is.
                val result = block!!.invoke() as Dc.n_2?
                if (result is Dc.j) result.h() else result
            }

            // Kinds 6 and 7 return true instead of Unit.
            6, 7 -> {
                block!!.invoke()
                true
            }

            else -> {
                block!!.invoke()
                Unit
            }
        }
    }
}
