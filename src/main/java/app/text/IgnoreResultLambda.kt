package app.text

import Q0.G_2
import kotlin.jvm.internal.Lambda

/**
 * Text layout callback that discards the layout result.
 */
class IgnoreResultLambda(arity: Int) : Lambda<Unit>(arity), Function1<G_2, Unit> {

    override fun invoke(textLayoutResult: G_2) {
        // The layout result is not needed
    }

    companion object {
        @JvmField
        val instance = IgnoreResultLambda(1)
    }
}
