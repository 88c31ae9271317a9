// Stand-in for Firebase Remote Config com.google.firebase.remoteconfig.internal.ConfigFetchHandler (not served by Maven Central).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
}
