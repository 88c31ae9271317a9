package app.text

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

/**
 * Text layout callback that discards the layout result.
 */
class IgnoreResultLambda(arity: Int) : Lambda<Unit>(arity), Function1<TextLayoutResult, Unit> {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        // The layout result is not needed
    }

    companion object {
        @JvmField
        val instance = IgnoreResultLambda(1)
    }
}
