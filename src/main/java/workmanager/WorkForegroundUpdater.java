/*
 * Bundles what updating foreground work needs: a WorkSpecDao taken from the given WorkDatabase, a
 * TaskExecutor and a ForegroundProcessor. The constructor only stores them.
 */
package workmanager;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.impl.foreground.ForegroundProcessor;

import androidx.work.Logger;

/**
 * Holds what is needed to update work that runs in the foreground.
 */
public final class WorkForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;
    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor foregroundNotifier;

    public WorkForegroundUpdater(WorkDatabase database,
            TaskExecutor taskExecutor,
            ForegroundProcessor foregroundNotifier) {

        this.taskExecutor = taskExecutor;
        this.foregroundNotifier = foregroundNotifier;
        // The DAO is fetched once at construction, and the database object itself is not kept.
        workSpecDao = database.workSpecDao();
    }
}
