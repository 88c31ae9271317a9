/*
 * Holds a preferences DataStore and two string keys. It exposes two DeviceFlow views of the same
 * data stream: one built with mode 0 next to the id key, and one with mode 1 next to the token
 * key. Each flow keeps a reference back to this store.
 */
package app.device3;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlinx.coroutines.flow.Flow;

public final class DeviceStore {
    public final DataStore<Preferences> dataStore;
    public final Preferences.Key<String> deviceIdKey;
    public final DeviceFlow deviceIdFlow;
    public final Preferences.Key<String> deviceTokenKey;
    public final DeviceFlow deviceTokenFlow;

    public DeviceStore(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
        this.deviceIdKey = PreferencesKeys.stringKey("deviceIdKey");
        Flow idData = dataStore.getData();
        // Passing this during construction gives the flow a store whose deviceTokenKey and
        // deviceTokenFlow are still null until the constructor returns.
        this.deviceIdFlow = new DeviceFlow(idData, this, 0);
        this.deviceTokenKey = PreferencesKeys.stringKey("deviceTokenKey");
        Flow tokenData = dataStore.getData();
        this.deviceTokenFlow = new DeviceFlow(tokenData, this, 1);
    }
}
