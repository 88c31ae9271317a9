/*
 * Keeps every argument of DeviceDashboardScreen.DeviceDetailsTab and makes that call again
 * whenever it is invoked with a Composer. The fields are passed in the order they are declared,
 * followed by composer and the two masks, each going through updateChangedFlags.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callback.CallbackReference
import app.device.dashboard.ui.DeviceDashboardScreen
import app.device.details.DeviceDetails
import app.device2.DeviceItem
import app.navigation.NavigationHandler

/**
 * Restarts the device details tab after recomposition.
 */
class DashboardPanelContent(
    private val contentPadding: y.D0_2,
    private val device: DeviceItem,
    private val onRefresh: CallbackReference,
    private val details: DeviceDetails,
    private val isLoadingDetails: Boolean,
    private val isLoadingRemoteAccess: Boolean,
    private val isSessionPending: Boolean,
    private val navigation: NavigationHandler,
    private val onAction: Function1<*, *>,
    private val onOpenRemoteAccess: CallbackReference,
    private val isRefreshing: Boolean,
    private val onDismiss: CallbackReference,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only changed gets bit 0 forced. defaults reaches updateChangedFlags as stored, so a defaults
     * of 0b10 stays 0b10 before that call.
     */
    override fun invoke(composer: Composer, force: Int) {
        DeviceDashboardScreen.DeviceDetailsTab(
            contentPadding,
            device,
            onRefresh,
            details,
            isLoadingDetails,
            isLoadingRemoteAccess,
            isSessionPending,
            navigation,
            onAction,
            onOpenRemoteAccess,
            isRefreshing,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(defaults)
        )
    }
}
