package holder;

import config.ConfigSource;

public final class ConfigHolder {

    public final ConfigSource delegate;

    public ConfigHolder(ConfigSource delegate) {
        this.delegate = delegate;
    }
}
