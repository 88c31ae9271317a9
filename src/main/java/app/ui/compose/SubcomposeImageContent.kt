/*
 * Provides one shared content lambda, INSTANCE, that ignores its scope and state arguments and
 * calls q6.i0_2.f unless it can skip.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SubcomposeImageContent(arity: Int) :
    Lambda<Unit>(arity),
    Function4<T2.w_2, T2.f_2, Composer?, Int, Unit> {

    override fun invoke(
        asyncImageScope: T2.w_2,
        asyncImageSubState: T2.f_2,
        composer: Composer?,
        changed: Int
    ) {
        // 641 keeps bits 0, 7 and 9; changed = 128 gives 128 and skips while skipping, changed =
        // 129 runs.
        if ((changed and 641) == 128 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            q6.i0_2.f(null, composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SubcomposeImageContent(4)
    }
}
