package app.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class StoreUpdate<T>(
    private val cacheValue: T?,
    private val cacheKey: Preferences.Key<T>,
    private val onDone: NavigationHost
) : suspend (MutablePreferences) -> Unit {

    // Writes the value under the key, or removes the key when the value is null
    override suspend fun invoke(store: MutablePreferences) {
        val cacheKey = this.cacheKey
        if (cacheValue != null) {
            store[cacheKey] = cacheValue
        } else {
            store.remove(cacheKey)
        }
        NavigationHost.onPreferencesChanged(onDone, store)
    }
}
