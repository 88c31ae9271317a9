/*
 * Keeps the arguments for either DashboardTabs or TabRow and replays that call with the Composer
 * passed to invoke. The constructor used sets kind. content and onClick are typed Any so one pair
 * of fields can hold the different types each kind needs. invoke casts them back and sets bit 0 of
 * changed before updateChangedFlags.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callback.CallbackReference
import app.device.dashboard.ui.DeviceDashboardSections
import app.ui.common.CommonComposables

/**
 * Restarts the dashboard tabs or the tab row after recomposition; [kind] selects which.
 */
class DashboardListContent : Function2<Composer, Int, Unit> {
    private val kind: Int
    /**
     * Holds a Function1 for kind 0 and a List for kind 1. The cast in invoke relies on kind and
     * this field having been set by the same constructor.
     */
    private val content: Any
    private val isEnabled: Boolean
    private val isLoading: Boolean
    private val onClick: Any
    private val changed: Int

    /**
     * Told apart from the other constructor by its first parameter, a Function1 here and a Boolean
     * there.
     */
    constructor(
        onTabSelected: Function1<*, *>,
        isEnabled: Boolean,
        isLoading: Boolean,
        onClick: CallbackReference,
        changed: Int
    ) {
        this.kind = 0
        this.content = onTabSelected
        this.isEnabled = isEnabled
        this.isLoading = isLoading
        this.onClick = onClick
        this.changed = changed
    }

    constructor(
        isEnabled: Boolean,
        isLoading: Boolean,
        tabs: List<*>,
        onClick: DashboardCallbackReference,
        changed: Int
    ) {
        this.kind = 1
        this.isEnabled = isEnabled
        this.isLoading = isLoading
        this.content = tabs
        this.onClick = onClick
        this.changed = changed
    }

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> DeviceDashboardSections.DashboardTabs(
                content as Function1<*, *>,
                isEnabled,
                isLoading,
                onClick as CallbackReference,
                composer,
                updateChangedFlags(changed or 1)
            )

            else -> CommonComposables.TabRow(
                isEnabled,
                isLoading,
                content as List<*>,
                onClick as DashboardCallbackReference,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
