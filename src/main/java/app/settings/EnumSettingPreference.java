/*
 * Preference holding a SettingMode, passing its constructor arguments unchanged to
 * SettingPreference and writing the mode under the MODE key when settings are written.
 */
package app.settings;

import app.flows.PreferenceContext;
import functions.ClickAction;
import keys.SettingKey;
import keys.SettingKeys;
import keys.SettingSource;
import keys.SettingsTable;
import keys.SettingsWriter;
import modes.SettingMode;
import preference.PreferenceTitle;
import preference.SettingPreference;
import refs.KeyRef;

public final class EnumSettingPreference extends SettingPreference {
    /**
     * The constructor leaves this null, so writing before it is assigned hands null to the writer
     * under MODE.
     */
    public SettingMode mode;

    public EnumSettingPreference(PreferenceContext preferenceContext, PreferenceTitle preferenceTitle, boolean z, String str, SettingSource settingSource, ClickAction clickAction) {
        super(preferenceContext, preferenceTitle, z, str, settingSource, clickAction);
    }

    @Override
    public void writeSettings(SettingsWriter settingsWriter) {
        SettingMode settingMode = this.mode;
        KeyRef[] refArr = SettingsTable.keys;
        SettingKey settingKey = SettingKeys.MODE;
        KeyRef keyRef = SettingsTable.keys[22];
        // The mode is written as it is held, with no mapping, unlike the on/off preference that
        // derives a mode from a boolean.
        settingsWriter.put(settingKey, settingMode);
    }
}
