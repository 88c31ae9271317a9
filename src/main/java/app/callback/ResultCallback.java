/*
 * Callback contract that delivers a result Bundle tagged with its request key string.
 */
package app.callback;

import android.os.Bundle;

public interface ResultCallback {

    void onResult(
            String requestKey,
            Bundle result
    );
}
