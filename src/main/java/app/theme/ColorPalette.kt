package app.theme

import Wc.h_2
import o2.ComposeChangeHelpers
import p0.L_2
import p0.u_2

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

    init {
        COLOR_01 = L_2.d(4_279_571_991)
        COLOR_02 = L_2.d(4_280_230_178)
        COLOR_03 = L_2.d(4_281_744_190)
        COLOR_04 = L_2.d(4_284_180_076)
        COLOR_05 = L_2.d(4_285_824_902)
        COLOR_06 = L_2.d(4_287_996_072)
        COLOR_07 = L_2.d(4_289_969_345)
        COLOR_08 = L_2.d(4_291_481_814)
        COLOR_09 = L_2.d(4_292_731_623)
        COLOR_10 = L_2.d(4_293_915_123)
        L_2.d(4_294_244_345)
        COLOR_11 = L_2.d(4_294_967_295)
        COLOR_12 = L_2.d(4_279_328_159)
        COLOR_13 = L_2.d(4_281_563_831)
        COLOR_14 = L_2.d(4_284_914_889)
        COLOR_15 = L_2.d(4_289_317_605)
        COLOR_16 = L_2.d(4_293_653_240)
        COLOR_17 = L_2.d(4_279_253_288)
        COLOR_18 = L_2.d(4_278_220_356)
        COLOR_19 = L_2.d(4_279_088_237)
        L_2.d(4_285_126_531)
        COLOR_20 = L_2.d(4_293_325_541)
        COLOR_21 = L_2.d(4_294_283_008)
        COLOR_22 = L_2.d(4_282_592_783)
        COLOR_23 = L_2.d(4_294_625_541)
        L_2.d(4_294_962_593)
        COLOR_24 = L_2.d(4_294_965_990)
        COLOR_25 = L_2.d(4_282_455_829)
        L_2.d(4_289_141_797)
        COLOR_26 = L_2.d(4_291_178_810)
        COLOR_27 = L_2.d(4_294_921_046)
        L_2.d(4_294_927_983)
        COLOR_28 = L_2.d(4_294_700_013)
        L_2.d(4_283_804_863)
        L_2.d(4_286_604_223)
        L_2.d(4_292_376_351)
        L_2.d(4_281_742_263)
        L_2.d(4_288_328_786)
        L_2.d(4_286_983_539)
        L_2.d(4_280_627_042)
        L_2.d(4_288_571_946)
        L_2.d(4_284_789_395)
        L_2.d(4_289_416_877)
    }

    public fun toHexString(color: Long): String {
        val maxChannel: Float = 255.0F
        val redHex = h_2.z0(2, (maxChannel * u_2.h(color)).toInt().toString(16))

        val greenHex = h_2.z0(2, (maxChannel * u_2.g(color)).toInt().toString(16))

        val blueHex = h_2.z0(2, (maxChannel * u_2.e(color)).toInt().toString(16))

        return ComposeChangeHelpers.joinStrings("#", redHex, greenHex, blueHex)
    }
}
