package workmanager;

import androidx.work.Logger;

/**
 * This updates the Progress for a unit of work.
 *
 */
public final class WorkProgressUpdater  {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
