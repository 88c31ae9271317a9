/*
 * Stores fixed palette colors as packed Compose color values and turns such a packed value back
 * into an RGB hex string. Each field is set once, on first access to the object, by building a
 * Color from a 32-bit ARGB literal and keeping its internal value as a Long. toHexString rebuilds
 * the Color from that Long and formats its red, green and blue channels, so its input must be a
 * packed value like these fields.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public object ColorPalette {
    public val COLOR_01: Long
    public val COLOR_02: Long
    public val COLOR_03: Long
    public val COLOR_04: Long
    public val COLOR_05: Long
    public val COLOR_06: Long
    public val COLOR_07: Long
    public val COLOR_08: Long
    public val COLOR_09: Long
    public val COLOR_10: Long
    public val COLOR_11: Long
    public val COLOR_12: Long
    public val COLOR_13: Long
    public val COLOR_14: Long
    public val COLOR_15: Long
    public val COLOR_16: Long
    public val COLOR_17: Long
    public val COLOR_18: Long
    public val COLOR_19: Long
    public val COLOR_20: Long
    public val COLOR_21: Long
    public val COLOR_22: Long
    public val COLOR_23: Long
    public val COLOR_24: Long
    public val COLOR_25: Long
    public val COLOR_26: Long
    public val COLOR_27: Long
    public val COLOR_28: Long

    /**
     * Color(Long) reads each literal as ARGB; value yields the packed ULong, and toLong keeps
     * those bits unchanged, so Color(field.toULong()) gives back an equal Color.
     */
    init {
        COLOR_01 = Color(4_279_571_991).value.toLong()
        COLOR_02 = Color(4_280_230_178).value.toLong()
        COLOR_03 = Color(4_281_744_190).value.toLong()
        COLOR_04 = Color(4_284_180_076).value.toLong()
        COLOR_05 = Color(4_285_824_902).value.toLong()
        COLOR_06 = Color(4_287_996_072).value.toLong()
        COLOR_07 = Color(4_289_969_345).value.toLong()
        COLOR_08 = Color(4_291_481_814).value.toLong()
        COLOR_09 = Color(4_292_731_623).value.toLong()
        COLOR_10 = Color(4_293_915_123).value.toLong()
        Color(4_294_244_345).value.toLong()
        COLOR_11 = Color(4_294_967_295).value.toLong()
        COLOR_12 = Color(4_279_328_159).value.toLong()
        COLOR_13 = Color(4_281_563_831).value.toLong()
        COLOR_14 = Color(4_284_914_889).value.toLong()
        COLOR_15 = Color(4_289_317_605).value.toLong()
        COLOR_16 = Color(4_293_653_240).value.toLong()
        COLOR_17 = Color(4_279_253_288).value.toLong()
        COLOR_18 = Color(4_278_220_356).value.toLong()
        COLOR_19 = Color(4_279_088_237).value.toLong()
        Color(4_285_126_531).value.toLong()
        COLOR_20 = Color(4_293_325_541).value.toLong()
        COLOR_21 = Color(4_294_283_008).value.toLong()
        COLOR_22 = Color(4_282_592_783).value.toLong()
        COLOR_23 = Color(4_294_625_541).value.toLong()
        Color(4_294_962_593).value.toLong()
        COLOR_24 = Color(4_294_965_990).value.toLong()
        COLOR_25 = Color(4_282_455_829).value.toLong()
        Color(4_289_141_797).value.toLong()
        COLOR_26 = Color(4_291_178_810).value.toLong()
        COLOR_27 = Color(4_294_921_046).value.toLong()
        Color(4_294_927_983).value.toLong()
        COLOR_28 = Color(4_294_700_013).value.toLong()
        Color(4_283_804_863).value.toLong()
        Color(4_286_604_223).value.toLong()
        Color(4_292_376_351).value.toLong()
        Color(4_281_742_263).value.toLong()
        Color(4_288_328_786).value.toLong()
        Color(4_286_983_539).value.toLong()
        Color(4_280_627_042).value.toLong()
        Color(4_288_571_946).value.toLong()
        Color(4_284_789_395).value.toLong()
        Color(4_289_416_877).value.toLong()
    }

    /**
     * Passing a raw ARGB number here instead of a packed field would be read as packed bits and
     * give different channels. Alpha is ignored, so the string has the form # followed by red,
     * green and blue.
     */
    public fun toHexString(color: Long): String {
        val maxChannel: Float = 255.0F
        // Each channel, a float from 0 to 1, is scaled by 255 and truncated by toInt rather than
        // rounded: 1.0 gives 255, "ff"; 0.5 gives 127.5, 127, "7f"; 0.02 gives 5.1, 5, padded to
        // "05".
        val redHex = (maxChannel * Color(color.toULong()).red).toInt().toString(16).padStart(2, '0')

        val greenHex = (maxChannel * Color(color.toULong()).green).toInt().toString(16).padStart(2, '0')

        val blueHex = (maxChannel * Color(color.toULong()).blue).toInt().toString(16).padStart(2, '0')

        return "#$redHex$greenHex$blueHex"
    }
}
