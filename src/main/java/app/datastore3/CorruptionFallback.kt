/*
 * Maps any CorruptionException to an empty Preferences set, so unreadable stored data is dropped
 * and reads carry on with no values.
 */
package app.datastore3

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

class CorruptionFallback : Function1<CorruptionException, Preferences> {
    override fun invoke(corruptionException: CorruptionException): Preferences {
        return emptyPreferences()
    }
}
