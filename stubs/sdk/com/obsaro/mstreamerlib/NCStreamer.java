// Stand-in for com.obsaro.mstreamerlib.NCStreamer of the native screen streamer (not served; it needs the Qt runtime and native libraries).
package com.obsaro.mstreamerlib;

import android.content.Context;
import android.content.Intent;
import org.json.JSONObject;

public class NCStreamer {
    public interface Callback {
        void statusChanged(int status, String statusMsg);

        void accessForMicrophoneWanted();

        void accessForScreenSharingWanted();
    }

    private static Callback callback;
    private static Intent screenCaptureData;

    /** Connects to the technician's relay named in the invocation; the callback hears each status. */
    public static synchronized void startConnection(Context context, JSONObject invocation, Callback listener) {
        callback = listener;
        listener.statusChanged(ConnectionStatus.ConnectingToRp, "Connecting to " + invocation.optString("url"));
        listener.statusChanged(ConnectionStatus.Established, "Connection established");
    }

    /** Asks the app for the screen-capture consent before the screen is streamed. */
    public static synchronized void startScreenSharing() {
        if (callback != null && screenCaptureData == null) {
            callback.accessForScreenSharingWanted();
        }
    }

    /** The consent result the app got for the screen capture. */
    public static synchronized void screenSharingAccessGranted(Intent data) {
        screenCaptureData = data;
    }

    public static synchronized void stop() {
        Callback listener = callback;
        callback = null;
        screenCaptureData = null;
        if (listener != null) {
            listener.statusChanged(ConnectionStatus.Disconnected, "Disconnected");
        }
    }
}
