/*
 * A callback contract that receives one event's time, parameter bundle, origin and name in a
 * single call.
 */
package app.measurement;

import android.os.Bundle;

public interface AppEventListener {
    void onEvent(long time, Bundle params, String origin, String name);
}
