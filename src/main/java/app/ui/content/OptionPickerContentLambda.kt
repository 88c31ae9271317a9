/*
 * Stores the arguments of [PageListScreens.renderPageLayout] and forwards them in order, together
 * with the composer and a value derived from the captured flags.
 */
package app.ui.content

import W.Composer
import W.d_2
import Wa.Orientation
import app.ui.compose3.PageListScreens
import app.login.ui.PasswordActionAdapter
import kotlin.jvm.internal.Lambda
import app.mfa2.FunctionReferenceAdapter

/**
 * Renders [PageListScreens.renderPageLayout] with the captured arguments.
 */
class OptionPickerContentLambda(
    @JvmField val orientation: Orientation,
    @JvmField val firstToggle: Boolean,
    @JvmField val firstAction: FunctionReferenceAdapter,
    @JvmField val position: Int,
    @JvmField val secondToggle: Boolean,
    @JvmField val secondAction: FunctionReferenceAdapter,
    @JvmField val thirdToggle: Boolean,
    @JvmField val options: List<Any>,
    @JvmField val onOption: PasswordActionAdapter,
    @JvmField val fourthToggle: Boolean,
    @JvmField val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // this.flags reads the captured field because the invoke parameter has the same name; bit
        // 0x01 is always added, so flags = 0 becomes 1 and flags = 1 stays 1 before d_2.a0.
        val bit = this.flags or 0x01
        val token = d_2.a0(bit)
        PageListScreens.renderPageLayout(
            orientation, firstToggle, firstAction, position, secondToggle, secondAction, thirdToggle, options,
            onOption, fourthToggle, composer, token,
        )
    }
}
