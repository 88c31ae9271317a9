/*
 * Holds a full argument set for c_2.q and replays that call when it is invoked as a two-argument
 * composable lambda, passing the composer through. The changed argument given to invoke is
 * ignored. The flags captured at construction are used instead, with the lowest bit forced on.
 */
package app.mdm.dashboard

import screens.ActionRenderer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.dashboard.FunctionReferenceAdapter
import com.google.common.util.concurrent.c_2
import kotlin.jvm.internal.Lambda
import mdm.device.MdmDeviceItem
import y.D0_2

class ComposableArgsUpdateLambda(
    private val uiState: D0_2,
    private val index: Int,
    private val deviceItem: MdmDeviceItem,
    private val adapter: FunctionReferenceAdapter,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val primaryAction: ActionRenderer,
    private val isSelected: Boolean,
    private val secondaryAction: ActionRenderer,
    private val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(flags or 1)
        // Argument order must match c_2.q's parameters exactly, because three of them are Boolean
        // and two are ActionRenderer, so a swap would still compile.
        c_2.q(
            uiState,
            index,
            deviceItem,
            adapter,
            isEnabled,
            isVisible,
            primaryAction,
            isSelected,
            secondaryAction,
            composer,
            changedFlags
        )
    }
}
