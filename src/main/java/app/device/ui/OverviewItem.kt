package app.device.ui

import D.j
import D.u_2
import D.w_2
import E2.B_2
import H0.h_2
import H0.i_2
import S.G2_2
import S.O_2
import S.z0_2
import W.h0_2
import W.l0_2
import W.l_2
import W.p_2
import borders.IconDimens
import app.ui.theme.AppTheme
import com.solvira.device.data.model.OverviewDto
import composeutil.ComposeChangeHelpers
import app.device.details.ConnectionInfo
import app.device.details.DeviceDetails
import extensions.ValueExtensions
import i0.r_2
import modifiers.DividerHelper
import p0.T_2
import app.ui.compose.RecomposeFloatLambda
import app.ui.compose2.RecomposeLambda
import app.ui.theme.AppDimens
import typography.AppTypography
import y.v_2
import java.util.Date

abstract class OverviewItem() {
    @JvmField
    val variant: Int = 2

    abstract fun describe(): String

    override fun toString(): String = when (variant) {
        2 -> describe()
        else -> super.toString()
    }
}

fun UserGreeting(
    modifier: r_2,
    userName: String,
    infoColor: Float,
    composer: l_2,
    min: Int
) {
    val composerImpl = composer as p_2
    composerImpl.V(-1884304430)
    var dirty = min or 6
    if ((min and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(userName)) 32 else 16)
    }
    if ((min and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.c(infoColor)) 256 else 128)
    }
    val modifier1: r_2
    if ((dirty and 0x2db) != 146 || !composerImpl.z()) {
        val modifier2 = i0.o_2.a
        val modifier5: w_2 = u_2.a(j.c, i0.b_2.B, composerImpl, 0)
        val i = composerImpl.P
        val cs: h0_2 = composerImpl.m()
        val mdVer2: r_2 = i0.a_2.d(composerImpl, modifier2)
        val keyContent: i_2 = H0.j.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(keyContent)
        } else {
            composerImpl.g0()
        }
        W.d_2.V(H0.j.g, composerImpl, modifier5)
        W.d_2.V(H0.j.f, composerImpl, cs)
        val keyContent2: h_2 = H0.j.j
        if (composerImpl.O || composerImpl.I() != i) {
            ComposeChangeHelpers.applyKeyHash(i, composerImpl, i, keyContent2)
        }
        val keyContent3: h_2 = H0.j.d
        W.d_2.V(keyContent3, composerImpl, mdVer2)
        val name2 = B_2.Z(2131820674, arrayOf<Any>(userName), composerImpl)
        val textColor = AppTheme.current(composerImpl).onSurface
        G2_2.a(
            name2,
            null,
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.current(composerImpl).headline,
            composerImpl,
            0,
            0,
            65530
        )
        DividerHelper.verticalSpace(infoColor, composerImpl, (dirty shr 6) and 0xe)
        val text = B_2.a0(composerImpl, 2131820675)
        val textColor3 = AppTheme.current(composerImpl).onSurfaceVariant
        G2_2.a(
            text,
            null,
            textColor3,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.current(composerImpl).subtitle,
            composerImpl,
            0,
            0,
            65530
        )
        composerImpl.q(true)
        modifier1 = modifier2
    } else {
        composerImpl.N()
        modifier1 = modifier
    }
    val endRestartGroup: l0_2? = composerImpl.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = RecomposeFloatLambda(modifier1, userName, infoColor, min)
    }
}

fun ActionIcon(modifier: r_2, content: e0.a_2, composer: l_2, min: Int, min2: Int) {
    val composerImpl = composer as p_2
    composerImpl.V(1608426640)
    val modifierDefault = min2 and 1
    var modifier3 = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = min or 6
    } else if ((min and 0xe) == 0) {
        dirty = min or (if (composerImpl.f(modifier)) 4 else 2)
    } else {
        dirty = min
    }
    if ((min and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    if ((dirty and 0x5b) != 18 || !composerImpl.z()) {
        if (modifierDefault != 0) {
            modifier3 = i0.o_2.a
        }
        z0_2.c(
            modifier3,
            K.e_2.a(AppDimens.current(composerImpl).cornerRadius),
            O_2(
                AppTheme.current(composerImpl).surface,
                AppTheme.current(composerImpl).onSurface,
                AppTheme.current(composerImpl).surfaceDisabled,
                AppTheme.current(composerImpl).onSurfaceDisabled
            ),
            null,
            createBorder(
                IconDimens.current(composerImpl).borderWidth,
                AppTheme.current(composerImpl).outline
            ),
            content,
            composerImpl,
            (dirty and 0xe) or ((dirty shl 12) and 0x70000),
            8
        )
    } else {
        composerImpl.N()
    }
    val endRestartGroup: l0_2? = composerImpl.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = RecomposeLambda(modifier3, content, min, min2, 7)
    }
}

fun z.m_2.resetToDefault() {
    a.setValue(z.j.a)
}

internal fun Int.checkFromToIndex(toIndex: Int, size: Int) {
    if (this < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $this, toIndex: $toIndex, size: $size")
    }
    if (this > toIndex) {
        throw IllegalArgumentException("fromIndex: $this > toIndex: $toIndex")
    }
}

fun createBorder(width: Float, color: Long): v_2 {
    return v_2(width, T_2(color))
}

internal fun OverviewDto.toUiModel(
    dayInitialString: String,
    hourInitialString: String,
    minuteInitialString: String
): DeviceDetails {
    val modelForCharClass = ValueExtensions.orDefault(system?.model, null)
    val serialNumberForAny = ValueExtensions.orDefault(system?.serialNumber, null)
    val osName = ValueExtensions.orDefault(os?.name, null)
    val domain = ValueExtensions.orDefault(system?.domain, null)
    val lastLoginForString = ValueExtensions.orDefault(os?.lastLogin, null)
    val lastBootTime = os?.lastBootTime
    var strBuilder = ""
    if (lastBootTime != null) {
        try {
            // The boot time is in seconds; appending "000" turns it into milliseconds.
            val bootMillis = ((lastBootTime.toLong()).toString() + "000").toLong()
            val bootDate = Date(bootMillis)
            val seconds = (Date().time - bootDate.time) / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24
            val hoursPart = hours % 24
            val minutesPart = minutes % 60
            var text = if (days > 0L) "$days$dayInitialString" else ""
            if (hoursPart > 0L) {
                text = "$text $hoursPart$hourInitialString"
            }
            strBuilder = if (minutesPart > 0L) "$text $minutesPart$minuteInitialString" else text
        } catch (e: Exception) {
            strBuilder = ""
        }
    }
    val privateIps = ValueExtensions.orDefault(network?.privateIps?.let { ub.m_2.J(it) as String? }, "-")
    val publicIp = ValueExtensions.orDefault(network?.publicIp, null)
    val booleanOrFalse = ValueExtensions.orFalse(remoteConnections?.ninjaConnect)
    return DeviceDetails(modelForCharClass, serialNumberForAny, osName, domain, lastLoginForString, strBuilder, privateIps, publicIp, ConnectionInfo(booleanOrFalse))
}
