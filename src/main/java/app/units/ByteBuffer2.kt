package app.units

import androidx.compose.ui.unit.Dp

/** [Dp] equality and text for Java callers, which hold the value as a plain float. */
object ByteBuffer2 {
    @JvmStatic
    fun approxEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    @JvmStatic
    fun toDp(value: Float): String = Dp(value).toString()
}
