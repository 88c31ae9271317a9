/*
 * Holds every argument of [StyledTextHelpers.styledAnnotatedText] in fields and, when invoked,
 * passes them back in the same order. It appends the composer and two values derived from the
 * captured flag words.
 */
package app.text

import Q0.G_2
import Q0.J_2
import Q0.f_2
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
 * Renders [StyledTextHelpers.styledAnnotatedText] with the captured arguments.
 */
class TextFieldContentLambda(
    @JvmField val modifier: r_2,
    @JvmField val text: f_2,
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontStyle: i_2,
    @JvmField val fontWeight: k_2,
    @JvmField val fontFamily: s_2,
    @JvmField val letterSpacing: Long,
    @JvmField val textDecoration: j,
    @JvmField val textAlign: b1.i_2,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val inlineContent: Map<String, Any>,
    @JvmField val onTextLayout: (G_2) -> Unit,
    @JvmField val style: J_2,
    @JvmField val onLayoutResult: (G_2) -> Unit,
    @JvmField val flags0: Int,
    @JvmField val flags1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0x01 is set on flags0 before d_2.a0 on every call, so flags0 = 6 gives 7 and flags0
        // = 7 stays 7; flags1 goes through d_2.a0 with no bit added.
        val t1_ = d_2.a0(flags0 or 0x01)
        val t2_ = d_2.a0(flags1)
        StyledTextHelpers.styledAnnotatedText(
            modifier, text, color, fontSize, fontStyle, fontWeight, fontFamily,
            letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, inlineContent,
            onTextLayout, style, onLayoutResult,
            composer, t1_, t2_,
        )
    }
}
