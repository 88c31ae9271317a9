// Stand-in for com.obsaro.mstreamerlib.NCStreamer of the native screen streamer (not served; it needs the Qt runtime and native libraries).
package com.obsaro.mstreamerlib;

import android.content.Context;
import android.content.Intent;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

public class NCStreamer {
    public interface Callback {
        void statusChanged(int status, String statusMsg);

        void accessForMicrophoneWanted();

        void accessForScreenSharingWanted();
    }

    private static Callback callback;
    /** What the app asked the streamer to do, in order (read by tests): the call and its main argument. */
    public static final List<String> calls = new ArrayList<>();
    private static Intent screenCaptureData;

    /** Connects to the technician's relay named in the invocation; the callback hears each status. */
    public static synchronized void startConnection(Context context, JSONObject invocation, Callback listener) {
        callback = listener;
        calls.add("startConnection " + invocation.optString("rpUrl"));
        listener.statusChanged(ConnectionStatus.ConnectingToRp, "Connecting to " + invocation.optString("rpUrl"));
        listener.statusChanged(ConnectionStatus.Established, "Connection established");
    }

    /** Asks the app for the screen-capture consent before the screen is streamed. */
    public static synchronized void startScreenSharing() {
        calls.add("startScreenSharing");
        if (callback != null && screenCaptureData == null) {
            callback.accessForScreenSharingWanted();
        }
    }

    /** The consent result the app got for the screen capture. */
    public static synchronized void screenSharingAccessGranted(Intent data) {
        calls.add("screenSharingAccessGranted");
        screenCaptureData = data;
    }

    public static synchronized void stop() {
        calls.add("stop");
        Callback listener = callback;
        callback = null;
        screenCaptureData = null;
        if (listener != null) {
            listener.statusChanged(ConnectionStatus.Disconnected, "Disconnected");
        }
    }
}
