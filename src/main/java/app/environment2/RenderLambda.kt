package app.environment2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.environment.Environment
import app.layout2.ItemStyle
import app.support3.ScreenHost

class RenderLambda(
    val gsArgOuter: Environment,
    val gaArg: Long,
    val tcArg: Q0.J_2,
    val uiArg: () -> Unit,
    val telemetryArg: i0.r_2,
    val deviceOsmapArg: ItemStyle,
    val changedRaw: Int,
    val defaultsRaw: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored; the captured changedRaw with the force bit set is
     * used, and defaultsRaw is passed through unchanged.
     */
    override fun invoke(composer: Composer, unused: Int) {
        val changedFlags = updateChangedFlags(changedRaw or 1)
        ScreenHost.EnvironmentItem(
            gsArgOuter,
            gaArg,
            tcArg,
            uiArg,
            telemetryArg,
            deviceOsmapArg,
            composer,
            changedFlags,
            defaultsRaw
        )
    }
}
