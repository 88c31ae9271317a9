package app.mdm.dashboard;

import app.ui.compose4.ComposeHelpers;
import coroutines.Continuation;
import flows.FlowCollector;
import kotlin.Unit;

import com.solvira.mdm.domain.model.restrictions.Geolocation;
import com.solvira.mdm.domain.model.restrictions.Restrictions;

public final class RestrictionsCollector implements FlowCollector {
    public final int kind;
    public final RestrictionsStateHolder owner;

    public RestrictionsCollector(RestrictionsStateHolder obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                Boolean isMdmCommunicationEnabled = (Boolean) obj;
                this.owner.isMdmEnabled.updateState(null, isMdmCommunicationEnabled);
                return Unit.INSTANCE;
            default:
                Restrictions restrictions = (Restrictions) obj;
                Geolocation geolocation;
                Boolean enabled;
                if (restrictions != null && (geolocation = restrictions.getGeolocation()) != null) {
                    enabled = geolocation.getEnabled();
                } else {
                    enabled = null;
                }
                boolean z = ComposeHelpers.booleanOrFalse(enabled);
                this.owner.isLoading.updateState(null, Boolean.valueOf(z));
                if (!z) {
                    this.owner.isRefreshing.updateState(null, Boolean.TRUE);
                    this.owner.isSyncing.updateState(null, Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
