/*
 * Collects either feature-flag values or restriction values, chosen by branch, and turns each one
 * into a single updateEnvironment call on the owning EnvironmentManager. Both modes share that
 * manager's environmentEnabled flow: branch 0 writes it and any other branch reads it, so
 * restrictions are applied only once the flag holds true. Neither path suspends; each emit returns
 * Unit.
 */
package app.mdm.session;

import com.solvira.mdm.domain.model.restrictions.Restrictions;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RestrictionsCollector implements FlowCollector {
    /**
     * 0 expects Boolean values; every other number expects Restrictions values or null.
     */
    public final int branch;
    public final EnvironmentManager viewModel;

    public RestrictionsCollector(EnvironmentManager environmentManager, int i) {
        this.branch = i;
        this.viewModel = environmentManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (branch) {
            case 0:
                // Feature flag changed: store it and apply the managed restrictions only while it is on.
                Boolean bool = (Boolean) obj;
                // Unboxing means a null flag value throws NullPointerException.
                boolean booleanValue = bool.booleanValue();
                EnvironmentManager environmentManager = this.viewModel;
                MutableStateFlow _environmentEnabled$delegate = environmentManager.environmentEnabled;
                // Stored before applying, so later restriction emissions see the new flag.
                _environmentEnabled$delegate.setValue(bool);
                Pair update;
                if (booleanValue) {
                    Restrictions value = (Restrictions) environmentManager.restrictionsUseCase.getRestrictions().getValue();
                    // Reads the current restrictions snapshot; with none yet both parts of the
                    // pair are null, while hideEnvironmentSelector true with base URL u yields
                    // updateEnvironment(TRUE, u).
                    update = new Pair(value != null ? Boolean.valueOf(value.getHideEnvironmentSelector()) : null, value != null ? value.getEnvironmentBaseUrl() : null);
                } else {
                    environmentManager.log.logInfo("MDM_ENVIRONMENT", "Managed login environment feature flag is disabled.");
                    update = new Pair(Boolean.FALSE, null);
                }
                environmentManager.updateEnvironment((Boolean) update.getFirst(), (String) update.getSecond());
                return Unit.INSTANCE;
            default:
                // Restrictions changed: apply them if the feature flag is on.
                Restrictions restrictions = (Restrictions) obj;
                EnvironmentManager environmentManager2 = this.viewModel;
                if (!((Boolean) environmentManager2.environmentEnabled.getValue()).booleanValue()) {
                    environmentManager2.updateEnvironment(Boolean.FALSE, null);
                } else {
                    environmentManager2.updateEnvironment(restrictions != null ? Boolean.valueOf(restrictions.getHideEnvironmentSelector()) : null, restrictions != null ? restrictions.getEnvironmentBaseUrl() : null);
                }
                return Unit.INSTANCE;
        }
    }
}
