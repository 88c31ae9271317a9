/*
 * On/off preference that keeps a boolean and writes it as a SettingMode under the MODE key. Its
 * click action is a ToggleAction built from the change callback and the starting state.
 */
package app.settings;

import app.compose.lambda.ReceiverLambda;
import app.flows.PreferenceContext;
import kotlin.jvm.functions.Function1;
import keys.SettingKey;
import keys.SettingKeys;
import keys.SettingSource;
import keys.SettingsTable;
import keys.SettingsWriter;
import modes.SettingMode;
import preference.SettingPreference;
import refs.KeyRef;

public final class OnOffSettingPreference extends SettingPreference {
    public boolean enabled;
    public final ReceiverLambda handler;
    public Function1 onChanged;

    public OnOffSettingPreference(boolean z, PreferenceContext preferenceContext, boolean z2, SettingSource settingSource, Function1 onChanged) {
        // Title and string are passed as null. ToggleAction gets a copy of the starting z, so
        // later changes to enabled don't alter that copy.
        super(preferenceContext, null, z2, null, settingSource, new ToggleAction(onChanged, z, 0));
        this.enabled = z;
        this.onChanged = onChanged;
        this.handler = new ReceiverLambda(this, 28);
    }

    @Override
    public void writeSettings(SettingsWriter settingsWriter) {
        // Example: enabled true writes SettingMode.On, and false writes SettingMode.Off.
        SettingMode settingMode = this.enabled ? SettingMode.On : SettingMode.Off;
        KeyRef[] refArr = SettingsTable.keys;
        SettingKey settingKey = SettingKeys.MODE;
        KeyRef keyRef = SettingsTable.keys[22];
        settingsWriter.put(settingKey, settingMode);
    }
}
