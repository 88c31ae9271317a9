/*
 * Repeats the call to the DeviceDetails composable from app.ui.compose4 with every value captured
 * at construction. The stored inputs are combined with the composer passed in, so each invocation
 * renders the same arguments again.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.ActionRenderer
import app.device2.DeviceItem
import app.ui.state.UiState
import app.device.details.DeviceDetails

class DeviceDashboardLambda2(
   private val deviceDashboardState: UiState,
   private val viewModel: DeviceItem,
   private val modifier: ActionRenderer,
   private val details: DeviceDetails?,
   private val showCreateTicketButton: Boolean,
   private val showRemoteAccess: Boolean,
   private val actionsState: Function1<*, Unit>,
   private val actionsEnabled: Boolean,
   private val actionsModifier: ActionRenderer,
   private val actionsVisible: Boolean,
   private val detailsModifier: ActionRenderer,
   private val changedFlags: Int,
   private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
   override fun invoke(composer:Composer, changed:Int){
      app.ui.compose4.DeviceDetails(
         this.deviceDashboardState,
         this.viewModel,
         this.modifier,
         this.details,
         this.showCreateTicketButton,
         this.showRemoteAccess,
         this.actionsState as Function1<Any?, Unit>,
         this.actionsEnabled,
         this.actionsModifier,
         this.actionsVisible,
         this.detailsModifier,
         composer,
         updateChangedFlags(this.changedFlags or 1),
         updateChangedFlags(this.defaultFlags)
      );
   }
}
