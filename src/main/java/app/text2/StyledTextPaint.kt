/*
 * Extends TextPaint to remember the last color, brush, draw style, shadow and decoration it
 * applied. A repeated apply call with an equal value then skips changing the paint. Paint helpers
 * are reached through a wrapper that is created lazily on first use. A solid color and a shader
 * brush exclude each other: setting a color clears all shader state, so the shader cannot override
 * it.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.colors.ColorMath
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.drawstyle.TextStyleHolder
import app.geometry.Offset
import app.geometry.SizeKey
import app.graphics.BorderBrush
import app.graphics.ColorBrush
import app.graphics.Shadow
import app.graphics.ShaderBrush
import app.graphics.StateValue
import app.paint.EventParcel
import app.textstyle.TextDecoration

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    var paintDelegate: EventParcel? = null

    /**
     * Creates the wrapper on first access and caches it in paintDelegate.
     */
    val AppCompatEmailHelper: EventParcel
        get() = paintDelegate ?: EventParcel(this).also { paintDelegate = it }

    var colorValue: Int = 0

    fun applyColor(color: Int) {
        // The blend mode is only updated when the color differs from the last one applied.
        if (!ColorBrush.matches(color, colorValue)) {
            AppCompatEmailHelper.setBlendMode(color)
            colorValue = color
        }
    }

    var brush: StateValue? = null

    var shaderHolder: State<Shader?>? = null

    var shaderSizeKey: SizeKey? = null

    fun applyBrush(newBrush: StateValue?, newSize: Long, alpha: Float) {
        // A null brush clears the cached brush, its size key, the derived shader and the Paint
        // shader.
        if (newBrush == null) {
            shaderHolder = null
            brush = null
            shaderSizeKey = null
            shader = null
        } else if (newBrush is BorderBrush) {
            // A BorderBrush is applied as a solid color with the given alpha, which also drops any
            // shader state.
            setColorIfSpecified(ColorMath.withAlpha(alpha, newBrush.color))
        } else if (newBrush is ShaderBrush) {
            // a packed size with NaN in both halves carries no size
            if (!(brush == newBrush &&
                    (shaderSizeKey?.let { SizeKey.sameValue(it.packedValue, newSize) } == true)) &&
                newSize != 9205357640488583168L
            ) {
                // The shader is rebuilt only for a new brush or a changed size. An unspecified
                // size keeps the previous holder.
                brush = newBrush
                shaderSizeKey = SizeKey(newSize)
                // derivedStateOf defers creating the shader until it is read, and recomputes it
                // when state read inside value changes.
                shaderHolder = derivedStateOf {
                    newBrush.value(newSize)
                }
            }

            // Applies the cached shader on every call, or null if none has been built yet.
            AppCompatEmailHelper.setShader(shaderHolder?.value)
            CredentialStore.applyAlpha(this, alpha)
        }
    }

    fun setColorIfSpecified(packedColor: Long) {
        // Shader state is cleared together with the color change because a Paint shader would
        // otherwise take precedence over the color.
        if (packedColor != 16L) {
            color = ColorBrush.toArgb(packedColor)

            shaderHolder = null
            brush = null
            shaderSizeKey = null
            shader = null
        }
    }

    var drawStyle: TextStyleHolder? = null

    fun applyDrawStyle(newDrawStyle: TextStyleHolder?) {
        if (newDrawStyle == null) return

        // An equal style is skipped. A null style is ignored above, so it never resets the current
        // style.
        if (drawStyle != newDrawStyle) {
            drawStyle = newDrawStyle

            // Fill only sets FILL. Stroke also sets width, miter, join, cap and path effect. Any
            // other style is stored but nothing is applied to the paint.
            if (newDrawStyle == Fill) {
                style = Paint.Style.FILL
            } else if (newDrawStyle is Stroke) {
                // stroke painting style
                AppCompatEmailHelper.setStyleValue(1)
                AppCompatEmailHelper.setStrokeWidth(newDrawStyle.width)
                (AppCompatEmailHelper.nativePaint as Paint).strokeMiter = newDrawStyle.miter
                AppCompatEmailHelper.setStrokeJoin(newDrawStyle.join)
                AppCompatEmailHelper.setStrokeCap(newDrawStyle.cap)
                AppCompatEmailHelper.setPathEffect(newDrawStyle.pathEffect)
            }
        }
    }

    var shadow: Shadow? = null

    fun applyShadow(newShadow: Shadow?) {
        if (newShadow == null) return

        val anyChanged = shadow != newShadow
        if (anyChanged) {
            shadow = newShadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A blur radius of 0 would make setShadowLayer remove the shadow, so the smallest
                // positive float is used instead to keep a sharp shadow.
                setShadowLayer(
                    shadow!!.blurRadius.let { if (it == 0f) Float.MIN_VALUE else it },
                    Offset.xOf(shadow!!.offset),
                    Offset.yOf(shadow!!.offset),
                    ColorBrush.toArgb(
                        shadow!!.color
                    )
                )
            }
        }
    }

    var textDecoration: TextDecoration? = null

    fun applyTextDecoration(newTextDecoration: TextDecoration?) {
        // A null decoration keeps the current one, so decorations cannot be cleared this way.
        if (newTextDecoration == null) return

        if (textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            // bit 1 marks underline, bit 2 marks strike-through
            isUnderlineText = (textDecoration!!.mask or 1) ==
                    textDecoration!!.mask
            // For example, mask 3 turns both flags on. Mask 2 gives 2 or 1 = 3, which differs from
            // 2, so there is no underline but there is strike-through.
            isStrikeThruText = (textDecoration!!.mask or 2) ==
                    textDecoration!!.mask

        }
    }
}
