/*
 * Re-invokes ScreenHost.EnvironmentRow with the arguments captured at construction, for the
 * Compose runtime to call with a new composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.environment2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.environment.Environment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.support3.ScreenHost

class RenderLambda(
    val gsArgOuter: Environment,
    val gaArg: Long,
    val tcArg: TextStyle?,
    val uiArg: () -> Unit,
    val telemetryArg: Modifier?,
    val deviceOsmapArg: Arrangement.Horizontal?,
    val changedRaw: Int,
    val defaultsRaw: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        // The int passed to invoke is ignored; changed flags come from changedRaw with bit 0 set,
        // while defaultsRaw is passed through unchanged.
        val changedFlags = updateChangedFlags(changedRaw or 1)
        ScreenHost.EnvironmentRow(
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
