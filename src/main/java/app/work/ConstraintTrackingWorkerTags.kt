/*
 * Holds one shared log tag, built with WorkManager's prefix helper.
 */
package app.work

import androidx.work.Logger

object ConstraintTrackingWorkerTags {
    val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
