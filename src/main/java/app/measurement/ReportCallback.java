/*
 * Adapts a ResponseCallback to the HttpClient's report handling. It forwards the status code,
 * error and body along with the url and header list stored at construction.
 */
package app.measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class ReportCallback implements ResponseCallback {
    public final HttpClient owner;
    public final int kind;
    public final String url;
    /**
     * The header list given at construction; it is forwarded instead of the Map of response
     * headers that the callback receives.
     */
    public final ArrayList headers;

    public ReportCallback(HttpClient client, String url, ArrayList headers, int kind) {
        this.kind = kind;
        this.url = url;
        this.headers = headers;
        this.owner = client;
    }

    @Override
    public final void onResponse(String source, int statusCode, IOException error, byte[] body, Map responseHeaders) {
        // Whatever the kind, the call is the same, and its first argument is always true.
        switch (this.kind) {
            case 0:
                {
                    ArrayList headers = this.headers;
                    this.owner.handleReportResponse(true, statusCode, error, body, this.url, headers);
                    return;
                }
            default:
                {
                    ArrayList headers = this.headers;
                    this.owner.handleReportResponse(true, statusCode, error, body, this.url, headers);
                    return;
                }
        }
    }
}
