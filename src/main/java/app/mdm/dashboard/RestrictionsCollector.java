/*
 * Flow collector for the MDM dashboard that writes each emitted value into the owner's state
 * holders. The kind fixed at construction decides how a value is read. Kind 0 takes it as the MDM
 * communication flag, and any other kind takes it as restrictions and derives a geolocation flag.
 * emit never suspends and returns Unit at once.
 */
package app.mdm.dashboard;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import com.solvira.mdm.domain.model.restrictions.Geolocation;
import com.solvira.mdm.domain.model.restrictions.Restrictions;

public final class RestrictionsCollector implements FlowCollector {
    public final int kind;
    public final MDMDashboardViewModel owner;

    public RestrictionsCollector(MDMDashboardViewModel obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every kind other than 0, not only 1, falls to the restrictions branch.
        switch (kind) {
            case 0:
                Boolean isMdmCommunicationEnabled = (Boolean) obj;
                this.owner.get_isMdmEnabled().setValue(isMdmCommunicationEnabled);
                return Unit.INSTANCE;
            default:
                Restrictions restrictions = (Restrictions) obj;
                Geolocation geolocation;
                Boolean enabled;
                // A null restrictions object, a null geolocation or a null enabled value all end
                // as false.
                if (restrictions != null && (geolocation = restrictions.getGeolocation()) != null) {
                    enabled = geolocation.getEnabled();
                } else {
                    enabled = null;
                }
                boolean z = enabled != null && enabled;
                this.owner.get_loadingState().setValue(Boolean.valueOf(z));
                // Only a false result touches refreshing and syncing. For example, restrictions
                // without geolocation set loading to false, refreshing to true and syncing to
                // false, while an enabled geolocation leaves those two flags unchanged.
                if (!z) {
                    this.owner.get_isRefreshing().setValue(Boolean.TRUE);
                    this.owner.get_isSyncing().setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
