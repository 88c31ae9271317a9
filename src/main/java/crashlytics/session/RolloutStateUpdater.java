/*
 * Turns the events of a settings result into rollout assignments, cutting each value to 256
 * characters, and offers them to the registry's rollout state. Under a lock on that state it
 * applies the update. Only when updateWith returns true does it read the current assignments and
 * post them, with the registry, to the registry's executor. A debug log line follows in both
 * cases.
 */
package crashlytics.session;

import rollouts.RolloutAssignment;
import rollouts.RolloutState;
import rollouts.RolloutSupport;

import policies.ConfigPolicy;

import registry.RolloutRegistry;

import tasks.TaskExecutor;

import app.runtime.DispatchRunnable;

import android.util.Log;

import app.dashboard.CollectionSizes;

import java.util.ArrayList;
import java.util.List;

import config.ClearEvent;
import config.DeviceIdBlock;
import config.FilteredDevicesResult;

public final class RolloutStateUpdater {
    public final RolloutRegistry rolloutHolder;

    public RolloutStateUpdater(RolloutRegistry rolloutHolder) {
        this.rolloutHolder = rolloutHolder;
    }

    public void updateRolloutState(FilteredDevicesResult settingsData) {
        RolloutRegistry rolloutRegistry = this.rolloutHolder;
        Iterable<ClearEvent> iterable = settingsData.events;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (ClearEvent event : iterable) {
            // Each event is cast to DeviceIdBlock, so any other kind throws ClassCastException,
            // and a null value throws NullPointerException at the length check.
            DeviceIdBlock clearEvent = (DeviceIdBlock) event;
            ConfigPolicy configPolicy = RolloutSupport.configPolicy;
            // Values longer than 256 characters are cut off.
            String value = clearEvent.value.length() > 256 ? clearEvent.value.substring(0, 256) : clearEvent.value;
            arrayList.add(new RolloutAssignment(clearEvent.rolloutId, clearEvent.timestamp, clearEvent.variantId, value, clearEvent.key));
        }
        // Holding the lock across updateWith and assignments stops another update through this
        // lock from slipping between them, so the posted list matches this update.
        synchronized (((RolloutState) rolloutRegistry.rolloutState)) {
            if (((RolloutState) rolloutRegistry.rolloutState).updateWith(arrayList)) {
                List currentAssignments = ((RolloutState) rolloutRegistry.rolloutState).assignments();
                TaskExecutor taskExecutor = (TaskExecutor) rolloutRegistry.executor;
                // Posts the work instead of running it here, so the lock is released without
                // waiting for that work.
                taskExecutor.dispatcher.execute(new DispatchRunnable(4, rolloutRegistry, currentAssignments));
            }
        }
        // 3 is the debug log level
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
