/*
 * Composes the dashboard body. HeaderSection is drawn with the details only when showDetails is
 * set and details is non-null. DetailsSection is then drawn with the action callback and flags
 * when showActions is set. The header sits in its own replaceable group, so whether it appears can
 * change between recompositions. When the call can be skipped, the composer jumps to the group's
 * end instead.
 */
package app.device.dashboard

import androidx.compose.runtime.Composer
import screens.ActionRenderer
import app.ui.compose4.DetailsSection
import app.ui.compose4.HeaderSection
import app.device.details.DeviceDetails

class DeviceDashboardLambda(
   private val showDetails: Boolean,
   private val details: DeviceDetails?,
   private val detailsModifier: ActionRenderer,
   private val showActions: Boolean,
   private val actionsState: Function1<*, Unit>,
   private val actionsEnabled: Boolean,
   private val actionsVisible: Boolean,
   private val actionsModifier: ActionRenderer
) : Function2<Composer, Int, Unit>{
   override fun invoke(composer:Composer,changed:Int){
      // Content is emitted unless the composer is skipping and the changed bits allow the previous
      // output to be reused.
      if(((changed and 0xb) != 2 || !composer.skipping) ) {
         composer.startReplaceableGroup(-509798132);
         if(this.showDetails) {
            if(this.details != null) {
               HeaderSection(
                  this.detailsModifier,
                  this.details,
                  composer,
                  0
               );
            };
         };
         composer.endReplaceableGroup();
         if(this.showActions) {
            DetailsSection(
               this.actionsState as Function1<Any?, Unit>,
               this.actionsEnabled,
               this.actionsVisible,
               this.actionsModifier,
               composer,
               0
            );
         };
      } else {
         composer.skipToGroupEnd();
      };
   }
}
