/*
 * Contract for a connection component. It exposes session and status flags, binds tag sets to
 * requests and lists filtered devices. It also accepts endpoint, credential, reconnect and
 * disconnect commands, plus state-change notifications.
 */
package app.insets;

import app.model.Credentials;
import app.net.ConnectionRequest;
import app.net.ConnectionState;
import app.parcel.FilteredDevicesResult;

import java.util.Set;

public interface ConnectionController {
    String getSessionId();
    boolean isConnected();
    boolean isBusy();
    boolean isReady();

    Set getTags();
    void bindTags(ConnectionRequest request, Set tags);

    FilteredDevicesResult[] getDevices();

    void setEndpoint(String endpoint);
    void authenticate(Credentials credentials);
    void reconnect();
    void disconnect();

    int getRetryCount();

    void onStateChanged(ConnectionState state);
}
