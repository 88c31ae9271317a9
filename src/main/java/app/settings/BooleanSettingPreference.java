/*
 * Boolean preference that passes its constructor arguments unchanged to SettingPreference and,
 * when settings are written, stores its enabled field under the ENABLED key.
 */
package app.settings;

import app.flows.PreferenceContext;
import functions.ClickAction;
import keys.SettingKey;
import keys.SettingKeys;
import keys.SettingSource;
import keys.SettingsTable;
import keys.SettingsWriter;
import preference.PreferenceTitle;
import preference.SettingPreference;
import refs.KeyRef;

public final class BooleanSettingPreference extends SettingPreference {
    /**
     * The constructor never sets this, so it stays false until assigned elsewhere. writeSettings
     * reads it at call time, so it writes the latest value.
     */
    public boolean enabled;

    public BooleanSettingPreference(PreferenceContext preferenceContext, PreferenceTitle preferenceTitle, boolean z, String str, SettingSource settingSource, ClickAction clickAction) {
        super(preferenceContext, preferenceTitle, z, str, settingSource, clickAction);
    }

    @Override
    public void writeSettings(SettingsWriter settingsWriter) {
        boolean z = this.enabled;
        KeyRef[] refArr = SettingsTable.keys;
        SettingKey settingKey = SettingKeys.ENABLED;
        KeyRef keyRef = SettingsTable.keys[19];
        Boolean valueOf = Boolean.valueOf(z);
        settingsWriter.put(settingKey, valueOf);
    }
}
