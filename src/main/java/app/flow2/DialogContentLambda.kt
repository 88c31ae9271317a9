/*
 * Carries a fixed set of arguments captured at construction. When invoked with a Composer, it
 * forwards them in declaration order to ModalSheetContent.content, together with the composer and
 * two derived flag words. Several field names do not match their types, so position, not name,
 * decides which parameter of content each field fills.
 */
package app.flow2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.animation.ProgressAnimation
import app.ui.compose4.ComposeHelpers
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class DialogContentLambda(
    @JvmField val contentColor: ProgressAnimation?,
    @JvmField val viewModel: CoroutineScope?,
    @JvmField val onClickHandler: Function0<Any?>?,
    @JvmField val shape: Function1<Any?, Any?>?,
    @JvmField val modifierState: Modifier?,
    @JvmField val layoutModifier: BottomSheetState?,
    @JvmField val widthFraction: Float,
    @JvmField val backgroundColor: Shape?,
    @JvmField val flagsPrimary: Long,
    @JvmField val flagsSecondary: Long,
    @JvmField val elevation: Float,
    @JvmField val leadingSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val trailingSlot: Function2<Any?, Any?, Any?>?,
    @JvmField val snackbarHost: ComposableLambda?,
    @JvmField val onDismissHandler: Int,
    @JvmField val contentSlot: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // onDismissHandler and contentSlot are never passed as data; they only feed
        // ComposeHelpers.updateChangedFlags. The first has bit 0 forced on, so 4 becomes 5 and 5
        // stays 5.
        val changed = ComposeHelpers.updateChangedFlags(onDismissHandler or 1)
        val changed1 = ComposeHelpers.updateChangedFlags(contentSlot)

        ModalSheetContent.content(
            contentColor,
            viewModel,
            onClickHandler,
            shape,
            modifierState,
            layoutModifier,
            widthFraction,
            backgroundColor,
            flagsPrimary,
            flagsSecondary,
            elevation,
            leadingSlot,
            trailingSlot,
            snackbarHost,
            composer,
            changed,
            changed1
        )
        return Unit
    }
}
