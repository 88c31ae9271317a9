/*
 * Keeps the values one DeviceDashboardContent call needs and replays them through either
 * DeviceDashboardScreen or DeviceDashboardSections when invoked with a Composer. The constructor
 * that built the instance sets kind, and kind alone decides the target. Both branches pass the
 * same fields in the same order. The changed mask gets bit 0 set before updateChangedFlags, while
 * defaults goes to updateChangedFlags as stored.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callback.CallbackReference
import app.device.dashboard.ui.DeviceDashboardScreen
import app.device.dashboard.ui.DeviceDashboardSections
import app.device2.DeviceItem
import app.navigation.NavigationHandler

/**
 * Restarts the dashboard content after recomposition; [kind] selects the layout.
 */
class DashboardDetailsContent : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats every value other than
     * 0 like 1.
     */
    private val kind: Int
    private val actions: DeviceDashboardActions
    private val contentPadding: y.D0_2
    private val onRefresh: CallbackReference
    private val device: DeviceItem
    private val onOpenRemoteAccess: CallbackReference
    private val isLoadingDetails: Boolean
    private val isSessionPending: Boolean
    private val navigation: NavigationHandler
    private val onAction: Function1<*, *>
    private val onRetry: CallbackReference
    private val onDismiss: CallbackReference
    /**
     * Bitmasks from the creating call. invoke forces bit 0 on changed but not on defaults, so a
     * defaults of 0b10 is still 0b10 when it reaches updateChangedFlags.
     */
    private val changed: Int
    private val defaults: Int

    /**
     * Both constructors take the same thirteen types and differ only in where the
     * NavigationHandler sits: eighth here, third in the other. The argument order at the call site
     * therefore selects the kind.
     */
    constructor(
        actions: DeviceDashboardActions,
        contentPadding: y.D0_2,
        onRefresh: CallbackReference,
        device: DeviceItem,
        onOpenRemoteAccess: CallbackReference,
        isLoadingDetails: Boolean,
        isSessionPending: Boolean,
        navigation: NavigationHandler,
        onAction: Function1<*, *>,
        onRetry: CallbackReference,
        onDismiss: CallbackReference,
        changed: Int,
        defaults: Int
    ) {
        this.kind = 0
        this.actions = actions
        this.contentPadding = contentPadding
        this.onRefresh = onRefresh
        this.device = device
        this.onOpenRemoteAccess = onOpenRemoteAccess
        this.isLoadingDetails = isLoadingDetails
        this.isSessionPending = isSessionPending
        this.navigation = navigation
        this.onAction = onAction
        this.onRetry = onRetry
        this.onDismiss = onDismiss
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Passing the NavigationHandler third selects this constructor, kind 1, and the
     * DeviceDashboardSections target.
     */
    constructor(
        actions: DeviceDashboardActions,
        contentPadding: y.D0_2,
        navigation: NavigationHandler,
        onRefresh: CallbackReference,
        device: DeviceItem,
        onOpenRemoteAccess: CallbackReference,
        isLoadingDetails: Boolean,
        isSessionPending: Boolean,
        onAction: Function1<*, *>,
        onRetry: CallbackReference,
        onDismiss: CallbackReference,
        changed: Int,
        defaults: Int
    ) {
        this.kind = 1
        this.actions = actions
        this.contentPadding = contentPadding
        this.navigation = navigation
        this.onRefresh = onRefresh
        this.device = device
        this.onOpenRemoteAccess = onOpenRemoteAccess
        this.isLoadingDetails = isLoadingDetails
        this.isSessionPending = isSessionPending
        this.onAction = onAction
        this.onRetry = onRetry
        this.onDismiss = onDismiss
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The argument order here must follow the callee's parameters: the two masks, then the four
     * callbacks, navigation, actions, onAction and device, then composer before contentPadding and
     * the two flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> DeviceDashboardScreen.DeviceDashboardContent(
                updateChangedFlags(changed or 1),
                updateChangedFlags(defaults),
                onRefresh,
                onOpenRemoteAccess,
                onRetry,
                onDismiss,
                navigation,
                actions,
                onAction,
                device,
                composer,
                contentPadding,
                isLoadingDetails,
                isSessionPending
            )

            else -> DeviceDashboardSections.DeviceDashboardContent(
                updateChangedFlags(changed or 1),
                updateChangedFlags(defaults),
                onRefresh,
                onOpenRemoteAccess,
                onRetry,
                onDismiss,
                navigation,
                actions,
                onAction,
                device,
                composer,
                contentPadding,
                isLoadingDetails,
                isSessionPending
            )
        }
    }
}
