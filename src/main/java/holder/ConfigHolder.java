/*
 * Wraps one UrlFetcher so it can be passed around as a single value.
 */
package holder;

import app.network.UrlFetcher;

public final class ConfigHolder {

    public final UrlFetcher api;

    public ConfigHolder(UrlFetcher api) {
        this.api = api;
    }
}
