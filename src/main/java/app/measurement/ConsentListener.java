/*
 * Listens for shared-preference changes; only for the IABTCF_TCString key does it log a debug line
 * and call schedule(500) on the gateway's iconLoader.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.util.Checks;

public final class ConsentListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Gateway appMeasurement;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Gateway appMeasurement = this.appMeasurement;
        // Throws NullPointerException, before any key check, if appMeasurement was never assigned.
        appMeasurement.getClass();
        if ("IABTCF_TCString".equals(key)) {
            appMeasurement.getLogger().debug.log("IABTCF_TCString change picked up in listener.");
            IconLoader iconLoader = appMeasurement.iconLoader;
            Checks.notNull(iconLoader);
            iconLoader.schedule(500L);
        }
    }
}
