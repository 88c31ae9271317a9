package workmanager;

import worklog.WorkLog;

/**
 * This updates the Progress for a unit of work.
 *
 */
public final class WorkProgressUpdater  {

    static {
        WorkLog.tag("WorkProgressUpdater");
    }
}
