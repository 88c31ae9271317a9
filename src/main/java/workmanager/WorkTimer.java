package workmanager;

import common.WorkId;

import java.util.HashMap;

import timer.DelayScheduler;

import worklog.WorkLog;

/**
 * Keeps timers for work items, keyed by their {@link WorkId}.
 */
public final class WorkTimer {

    public static final String TAG = WorkLog.tag("WorkTimer");

    public final DelayScheduler timeoutListener;
    public final HashMap timerTasks;

    public final HashMap listeners;

    public final Object lock;

    public WorkTimer(DelayScheduler timeoutListener) {
        this.timeoutListener = timeoutListener;
        this.timerTasks = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(WorkId workSpecId) {
        synchronized (lock) {
            WorkTimerTask removed = (WorkTimerTask) timerTasks.remove(workSpecId);
            if (removed != null) {
                WorkLog.get().debug(TAG,
                        "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }
        }
    }
}
