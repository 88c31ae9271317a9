package workmanager;

import androidx.work.impl.WorkDatabase;

import common.WorkSpecStore;

import executor.TaskRunner;

import foreground.ForegroundNotifier;

import worklog.WorkLog;

/**
 * Holds what is needed to update work that runs in the foreground.
 */
public final class WorkForegroundUpdater {

    static {
        WorkLog.tag("WMFgUpdater");
    }

    public final WorkSpecStore workSpecDao;
    public final TaskRunner taskExecutor;
    public final ForegroundNotifier foregroundNotifier;

    public WorkForegroundUpdater(WorkDatabase database,
            TaskRunner taskExecutor,
            ForegroundNotifier foregroundNotifier) {

        this.taskExecutor = taskExecutor;
        this.foregroundNotifier = foregroundNotifier;
        workSpecDao = database.v();
    }
}
