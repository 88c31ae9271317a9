/*
 * Tracks timers for work items in two maps keyed by WorkGenerationalId, both guarded by lock.
 * stopTimer removes a work item's timer task. Only when one was present does it also remove that
 * item's listener and log the stop at debug level.
 */
package workmanager;

import androidx.work.impl.model.WorkGenerationalId;

import java.util.HashMap;

import androidx.work.RunnableScheduler;

import androidx.work.Logger;

/**
 * Keeps timers for work items, keyed by their {@link WorkGenerationalId}.
 */
public final class WorkTimer {

    public static final String TAG = Logger.tagWithPrefix("WorkTimer");

    public final RunnableScheduler timeoutListener;
    public final HashMap timerTasks;

    public final HashMap listeners;

    /**
     * Every shown access to timerTasks and listeners happens while holding this object.
     */
    public final Object lock;

    public WorkTimer(RunnableScheduler timeoutListener) {
        this.timeoutListener = timeoutListener;
        this.timerTasks = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(WorkGenerationalId workSpecId) {
        synchronized (lock) {
            // Entries are cast to WorkTimerRunnable, so timerTasks must hold only that type.
            androidx.work.impl.utils.WorkTimer.WorkTimerRunnable removed = (androidx.work.impl.utils.WorkTimer.WorkTimerRunnable) timerTasks.remove(workSpecId);
            // An id with no timer leaves listeners untouched and logs nothing.
            if (removed != null) {
                Logger.get().debug(TAG,
                        "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }
        }
    }
}
