/*
 * Holds a Boolean, one untyped payload, a flags value and a numeric id. On invoke it re-runs one
 * of six composables, passing the Boolean and the payload cast to the type that id expects. Both
 * constructors fill the same fields; the second only narrows the payload to a function type.
 */
package app.mdm.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import banners.BannerState
import com.google.common.util.concurrent.c_2
import components.SwitchComposables
import loading.LoadingComposables
import panels.PanelComposables
import progress.ProgressState
import settings.SettingOption
import spacing.SpacingComposables
import toggles.ToggleComposables

/**
 * Restart lambda that re-invokes a composable with a flag and one captured value. The
 * [switchId] selects which composable runs.
 */
class DialogLambda : Function2<Composer, Int, Unit> {
    /**
     * Ids 0 to 4 each pick a branch; any other value runs the switch-row branch.
     */
    private val switchId: Int
    /**
     * Cast per branch: a callback for 0, a Function2 for 3, a Function1 for 4, and state or option
     * objects for the rest. A payload of the wrong type throws at invoke.
     */
    private val payload: Any?
    private val flag: Boolean
    private val flags: Int

    constructor(flag: Boolean, payload: Any?, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.payload = payload
        this.flag = flag
        this.flags = flags
    }

    constructor(flag: Boolean, payload: Function<*>, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.flag = flag
        this.payload = payload
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                // Bit 0 is set on the captured flags before updateChangedFlags; flags of 4 become
                // 5.
                val updatedFlags = updateChangedFlags(flags or 1)
                val action = payload as () -> Unit
                c_2.B(flag, action, composer, updatedFlags)
            }
            1 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                LoadingComposables.LoadingIndicator(payload as ProgressState, flag, composer, updatedFlags)
            }
            2 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                SpacingComposables.BannerContent(payload as BannerState, flag, composer, updatedFlags)
            }
            3 -> {
                val restartFlags = updateChangedFlags(flags or 1)
                PanelComposables.ConditionalContent(flag, payload as Function2<*, *, *>, composer, restartFlags)
            }
            4 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                ToggleComposables.ToggleRow(flag, payload as Function1<*, *>, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                val option = payload as SettingOption
                SwitchComposables.SwitchRow(flag, option, composer, updatedFlags)
            }
        }
    }
}
