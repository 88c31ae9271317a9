package app.datastore2

import androidx.datastore.core.CorruptionException

/**
 * Decides what a store reads instead when its file can't be read (DataStore's own handler type is
 * internal to the library).
 */
interface CorruptionHandler {
    fun handleCorruption(e: CorruptionException): Any?
}
