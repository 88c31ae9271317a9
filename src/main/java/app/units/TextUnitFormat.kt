package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** [DpSize] text for Java callers, which hold the size packed in a long (width in the high 32 bits). */
object TextUnitFormat {
    @JvmStatic
    fun format(packed: Long): String =
        DpSize(Dp(Float.fromBits((packed shr 32).toInt())), Dp(Float.fromBits(packed.toInt()))).toString()
}
