/*
 * Builds a TextStyle between startStyle and endStyle at fraction, field by field, and renders
 * content with it through TextComponent. Numeric span and paragraph values go through
 * Interpolation, ColorUtils or lerpTextUnit, while fonts, locales, decorations and similar values
 * go through SpanStyleLerp.lerpDiscrete. Several null fields, such as the font weight, geometric
 * transform, indent and shadow, are first replaced by defaults, so both ends exist before
 * blending. When hasLabel is set, the color read from icon overrides the result, and the color
 * from text is passed to TextComponent.
 */
package app.ui

import animation.TransitionAnimationState
import colors.ColorMath
import drawing.DrawStyle
import font.FontFamily
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import graphics.Brush
import graphics.Color
import graphics.ColorUtils
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import interpolation.Interpolation
import intl.LocaleList
import ranges.RangeUtils
import runtime.Composer
import runtime.ComposerImpl
import style.BaselineShift
import style.BrushStyle
import style.ColorStyle
import style.ForegroundStyles
import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextAlign
import style.TextDecoration
import style.TextDirection
import style.TextForegroundStyle
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion
import text.ParagraphOptions
import text.ParagraphStyle
import text.PlatformParagraphStyle
import text.PlatformSpanStyle
import text.SpanStyle
import text.SpanStyleLerp
import text.TextStyle

/**
 * Interpolates between two text styles by [fraction], optionally overrides the resulting color,
 * and renders the content with the interpolated style.
 */
class StateInterpolationLambda(val startStyle: TextStyle, val endStyle: TextStyle, val fraction: Float, val text: TransitionAnimationState, val content: (Composer, Int) -> Unit, val hasLabel: Boolean, val icon: TransitionAnimationState) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when the low two bits of p2 equal 2 and the composer is skipping, so the previous
        // output stays in place.
        if (p2 and 3 == 2 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd();
        } else {
            // Span style
            val startSpan = startStyle.spanStyle
            val startForeground = startSpan.textForegroundStyle
            val endSpan = endStyle.spanStyle
            val endForeground = endSpan.textForegroundStyle
            val startIsBrush = startForeground is BrushStyle
            var foreground: TextForegroundStyle = ForegroundStyles.UNSPECIFIED
            // The foreground is chosen by kind: two plain colors are blended numerically, two
            // brushes have their brush and alpha handled separately, and a brush paired with a
            // color goes through lerpDiscrete as a whole.
            if (!startIsBrush && endForeground !is BrushStyle) {
                val color = ColorUtils.lerp(startForeground.color(), endForeground.color(), fraction)
                // A blended color equal to 16L leaves the foreground at UNSPECIFIED instead of
                // wrapping it in a ColorStyle.
                if (color != 16L) {
                    foreground = ColorStyle(color)
                }
            } else if (startIsBrush && endForeground is BrushStyle) {
                val brush = SpanStyleLerp.lerpDiscrete((startForeground as BrushStyle).brush, endForeground.brush, fraction) as Brush?
                val alpha = Interpolation.lerp(startForeground.alpha, endForeground.alpha, fraction)
                // A null brush result leaves the foreground unspecified.
                if (brush != null) {
                    // A SolidColor result is turned back into a plain ColorStyle with the
                    // interpolated alpha folded into its color; this is skipped again when that
                    // color is 16L.
                    if (brush is SolidColor) {
                        val color = ColorMath.modulateAlpha(alpha, brush.value)
                        if (color != 16L) {
                            foreground = ColorStyle(color)
                        }
                    } else {
                        // Only SolidColor and ShaderBrush are handled; any other Brush type throws
                        // NoWhenBranchMatchedException.
                        if (brush !is ShaderBrush) {
                            throw NoWhenBranchMatchedException()
                        }
                        foreground = BrushStyle(brush, alpha)
                    }
                }
            } else {
                foreground = SpanStyleLerp.lerpDiscrete(startForeground, endForeground, fraction) as TextForegroundStyle
            }
            val fontFamily = SpanStyleLerp.lerpDiscrete(startSpan.fontFamily, endSpan.fontFamily, fraction) as FontFamily?
            val fontSize = SpanStyleLerp.lerpTextUnit(startSpan.fontSize, endSpan.fontSize, fraction)
            val startWeight = startSpan.fontWeight ?: FontWeight.DEFAULT
            val endWeight = endSpan.fontWeight ?: FontWeight.DEFAULT
            // The interpolated weight is clamped to 1..1000 before FontWeight is built; a result
            // of 1200 would become 1000.
            val weight = RangeUtils.coerceIn(Interpolation.lerpInt(startWeight.weight, fraction, endWeight.weight), 1, 1000)
            val fontWeight = FontWeight(weight)
            val fontStyle = SpanStyleLerp.lerpDiscrete(startSpan.fontStyle, endSpan.fontStyle, fraction) as FontStyle?
            val fontSynthesis = SpanStyleLerp.lerpDiscrete(startSpan.fontSynthesis, endSpan.fontSynthesis, fraction) as FontSynthesis?
            val fontFeatureSettings = SpanStyleLerp.lerpDiscrete(startSpan.fontFeatureSettings, endSpan.fontFeatureSettings, fraction) as String?
            val letterSpacing = SpanStyleLerp.lerpTextUnit(startSpan.letterSpacing, endSpan.letterSpacing, fraction)
            // A missing baseline shift on either side counts as multiplier 0 before blending.
            val startMultiplier = startSpan.baselineShift?.multiplier ?: 0.0f
            val baselineMultiplier = Interpolation.lerp(startMultiplier, endSpan.baselineShift?.multiplier ?: 0.0f, fraction)
            // Missing geometric transforms fall back to NONE, so scaleX and skewX always have two
            // ends; the result is built from only these two values.
            val startTransform = startSpan.textGeometricTransform ?: TextGeometricTransform.NONE
            val endTransform = endSpan.textGeometricTransform ?: TextGeometricTransform.NONE
            val scaleX = Interpolation.lerp(startTransform.scaleX, endTransform.scaleX, fraction)
            val skewX = Interpolation.lerp(startTransform.skewX, endTransform.skewX, fraction)
            val geometricTransform = TextGeometricTransform(scaleX, skewX)
            val localeList = SpanStyleLerp.lerpDiscrete(startSpan.localeList, endSpan.localeList, fraction) as LocaleList?
            val background = ColorUtils.lerp(startSpan.background, endSpan.background, fraction)
            val textDecoration = SpanStyleLerp.lerpDiscrete(startSpan.textDecoration, endSpan.textDecoration, fraction) as TextDecoration?
            val startShadow = startSpan.shadow ?: Shadow()
            val endShadow = endSpan.shadow ?: Shadow()
            val shadowColor = ColorUtils.lerp(startShadow.color, endShadow.color, fraction)
            // Offsets are packed as two float bit patterns: x in the high half, y in the low half.
            val startOffset = startShadow.offset
            // Shifting right by 32 and then calling toInt keeps the high half, which
            // Float.fromBits reads as x.
            val startX = Float.fromBits((startOffset shr 32).toInt())
            val endOffset = endShadow.offset
            val offsetX = Interpolation.lerp(startX, Float.fromBits((endOffset shr 32).toInt()), fraction)
            val offsetY = Interpolation.lerp(
                Float.fromBits((startOffset and 0xffffffffL).toInt()),
                Float.fromBits((endOffset and 0xffffffffL).toInt()), fraction
            )
            // y is masked because toLong sign-extends: y = -1.0f has the bits 0xBF800000, which
            // would become 0xFFFFFFFFBF800000 and overwrite x in the high half.
            val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            val blurRadius = Interpolation.lerp(startShadow.blurRadius, endShadow.blurRadius, fraction)
            val shadow = Shadow(shadowColor, offset, blurRadius)
            val startPlatform = startSpan.platformStyle
            // The platform span style is null only when both sides are null; otherwise the start
            // style is kept, or PlatformSpanStyle.DEFAULT when the start style is null.
            val platformStyle = if (startPlatform == null && endSpan.platformStyle == null) null else startPlatform ?: PlatformSpanStyle.DEFAULT
            val drawStyle = SpanStyleLerp.lerpDiscrete(startSpan.drawStyle, endSpan.drawStyle, fraction) as DrawStyle?
            val baselineShift = BaselineShift(baselineMultiplier)
            val spanStyle = SpanStyle(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow,
                platformStyle, drawStyle
            )

            // Paragraph style
            val startParagraph = startStyle.paragraphStyle
            val endParagraph = endStyle.paragraphStyle
            // Text align and direction are wrapped in TextAlign and TextDirection for lerpDiscrete
            // and unwrapped again through value; line break and hyphens below do the same.
            val textAlign = (SpanStyleLerp.lerpDiscrete(TextAlign(startParagraph.textAlign), TextAlign(endParagraph.textAlign), fraction) as TextAlign).value
            val textDirection = (SpanStyleLerp.lerpDiscrete(TextDirection(startParagraph.textDirection), TextDirection(endParagraph.textDirection), fraction) as TextDirection).value
            val lineHeight = SpanStyleLerp.lerpTextUnit(startParagraph.lineHeight, endParagraph.lineHeight, fraction)
            // Missing indents become TextIndent.NONE, so the first-line and rest-line indents are
            // blended separately.
            val startIndent = startParagraph.textIndent ?: TextIndent.NONE
            val endIndent = endParagraph.textIndent ?: TextIndent.NONE
            val firstLine = SpanStyleLerp.lerpTextUnit(startIndent.firstLine, endIndent.firstLine, fraction)
            val restLine = SpanStyleLerp.lerpTextUnit(startIndent.restLine, endIndent.restLine, fraction)
            val textIndent = TextIndent(firstLine, restLine)
            var platformParagraph = startParagraph.platformStyle
            val endPlatformParagraph = endParagraph.platformStyle
            // The paragraph platform style stays null only when both sides are null; a null side
            // is replaced by PlatformParagraphStyle.DEFAULT.
            if (platformParagraph == null && endPlatformParagraph == null) {
                platformParagraph = null
            } else {
                val defaultPlatform = PlatformParagraphStyle.DEFAULT
                if (platformParagraph == null) {
                    platformParagraph = defaultPlatform
                }
                val endPlatform = endPlatformParagraph ?: defaultPlatform
                val startEnabled = platformParagraph.enabled
                val endEnabled = endPlatform.enabled
                // A new PlatformParagraphStyle is built only when the two enabled flags differ;
                // when they match, the start style, or the default, is kept unchanged.
                if (startEnabled != endEnabled) {
                    SpanStyleLerp.lerpDiscrete(ParagraphOptions(), ParagraphOptions(), fraction) as ParagraphOptions
                    val enabled = SpanStyleLerp.lerpDiscrete(startEnabled, endEnabled, fraction) as Boolean
                    platformParagraph = PlatformParagraphStyle(enabled)
                }
            }
            val lineHeightStyle = SpanStyleLerp.lerpDiscrete(startParagraph.lineHeightStyle, endParagraph.lineHeightStyle, fraction) as LineHeightStyle?
            val lineBreak = (SpanStyleLerp.lerpDiscrete(LineBreak(startParagraph.lineBreak), LineBreak(endParagraph.lineBreak), fraction) as LineBreak).value
            val hyphens = (SpanStyleLerp.lerpDiscrete(Hyphens(startParagraph.hyphens), Hyphens(endParagraph.hyphens), fraction) as Hyphens).value
            val textMotion = SpanStyleLerp.lerpDiscrete(startParagraph.textMotion, endParagraph.textMotion, fraction) as TextMotion?
            val paragraphStyle = ParagraphStyle(
                textAlign, textDirection, lineHeight, textIndent, platformParagraph, lineHeightStyle, lineBreak,
                hyphens, textMotion
            )

            val style = TextStyle(spanStyle, paragraphStyle)
            // With hasLabel, the style is copied through copyDefault with the Color read from
            // icon's value state; otherwise the interpolated style is used unchanged.
            val resolvedStyle = if (hasLabel) {
                TextStyle.copyDefault(style, (icon.valueState.value as Color).value, 0L, null, null, 0L, 0L, null, null, 16777214)
            } else {
                style
            }
            // The Color in text's value state is read on each invocation that is not skipped and
            // passed as TextComponent's first argument.
            TextComponent((text.valueState.value as Color).value, resolvedStyle, content, p1, 0);
        }
    }
}
