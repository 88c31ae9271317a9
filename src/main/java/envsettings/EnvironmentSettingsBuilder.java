package envsettings;

import com.google.protobuf.GeneratedMessageLite;
import com.solvira.proto.EnvironmentSettings;
import com.solvira.proto.StoredEnvironment;

import java.util.ArrayList;

public final class EnvironmentSettingsBuilder extends GeneratedMessageLite.Builder<EnvironmentSettings, EnvironmentSettingsBuilder> {
    public EnvironmentSettingsBuilder(EnvironmentSettings defaultInstance) {
        super(defaultInstance);
    }

    public EnvironmentSettingsBuilder setIsQaEnabled(boolean value) {
        copyOnWrite();
        EnvironmentSettings.setIsQaEnabledOf(instance, value);
        return this;
    }

    public EnvironmentSettingsBuilder addAllCustomEnvironment(ArrayList<StoredEnvironment> values) {
        copyOnWrite();
        EnvironmentSettings.addAllCustomEnvironmentTo(instance, values);
        return this;
    }

    public EnvironmentSettingsBuilder clearCustomEnvironment() {
        copyOnWrite();
        EnvironmentSettings.clearCustomEnvironmentOf(instance);
        return this;
    }

    public EnvironmentSettingsBuilder setCurrentEnvironment(StoredEnvironment value) {
        copyOnWrite();
        EnvironmentSettings.setCurrentEnvironmentOf(instance, value);
        return this;
    }

    public EnvironmentSettingsBuilder clearCurrentEnvironment() {
        copyOnWrite();
        EnvironmentSettings.clearCurrentEnvironmentOf(instance);
        return this;
    }
}
