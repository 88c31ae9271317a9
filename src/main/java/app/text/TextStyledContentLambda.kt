/*
 * Holds every argument of [StyledTextHelpers.styledText] and, when invoked, forwards them by
 * position with the composer and two values built from changedFlags and collapsible. The captured
 * capitalization is passed as the final argument.
 */
package app.text

import Q0.B_2
import Q0.G_2
import Q0.J_2
import V0.i_2
import V0.k_2
import V0.s_2
import W.Composer
import W.d_2
import b1.j
import i0.r_2
import kotlin.jvm.internal.Lambda
import q8.StyledTextHelpers

/**
 * Renders [StyledTextHelpers.styledText] with the captured arguments.
 */
class TextStyledContentLambda(
    @JvmField val modifier: r_2,
    @JvmField val text: String,
    @JvmField val spanStyle: B_2,
    @JvmField val paragraphStyle: Map<String, Any>,
    @JvmField val baselineShift: Long,
    @JvmField val textDecoration: Long,
    @JvmField val background: i_2,
    @JvmField val textGeometricTransform: k_2,
    @JvmField val shadow: s_2,
    @JvmField val lineHeight: Long,
    @JvmField val localeList: j,
    @JvmField val fontFeatureSettings: b1.i_2,
    @JvmField val letterSpacingUnit_data: Long,
    @JvmField val flags: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val inlineContent: Map<String, Any>,
    @JvmField val onTextLayout: (G_2) -> Unit,
    @JvmField val style: J_2,
    @JvmField val onLayoutResult: (G_2) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val collapsible: Int,
    @JvmField val capitalization: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0x01 is forced on changedFlags before d_2.a0, so changedFlags = 4 yields 5;
        // collapsible goes to d_2.a0 with no bit added.
        val t1 = d_2.a0(this.changedFlags or 1)
        val t2 = d_2.a0(collapsible)
        // The argument order must match styledText exactly, because many neighbouring values share
        // a type and a swap would still compile. this.flags is the captured field, not the invoke
        // parameter of the same name, and capitalization comes after the two derived values.
        StyledTextHelpers.styledText(
            modifier,
            text,
            spanStyle,
            paragraphStyle,
            baselineShift,
            textDecoration,
            background,
            textGeometricTransform,
            shadow,
            lineHeight,
            localeList,
            fontFeatureSettings,
            letterSpacingUnit_data,
            this.flags,
            softWrap,
            maxLines,
            inlineContent,
            onTextLayout,
            style,
            onLayoutResult,
            composer,
            t1,
            t2,
            capitalization,
        )
    }
}
