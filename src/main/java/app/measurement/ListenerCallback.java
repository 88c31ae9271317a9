/*
 * Adapts a ResponseCallback to the HttpClient that created it. On a response, it passes the stored
 * url and listener, together with the status code, error and body, to the client's handleResponse.
 */
package app.measurement;

import java.io.IOException;
import java.util.Map;

public final class ListenerCallback implements ResponseCallback {
    public final HttpClient owner;
    public final int kind;
    public final String url;
    public final ResponseListener listener;

    public ListenerCallback(HttpClient client, String url, ResponseListener listener, int kind) {
        this.kind = kind;
        this.url = url;
        this.listener = listener;
        this.owner = client;
    }

    @Override
    public final void onResponse(String source, int statusCode, IOException error, byte[] body, Map responseHeaders) {
        // Both branches make the same call, so every kind reaches handleResponse with identical
        // arguments.
        switch (this.kind) {
            case 0:
                {
                    ResponseListener listener = this.listener;
                    this.owner.handleResponse(this.url, statusCode, error, body, listener);
                    return;
                }
            default:
                {
                    ResponseListener listener = this.listener;
                    this.owner.handleResponse(this.url, statusCode, error, body, listener);
                    return;
                }
        }
    }
}
