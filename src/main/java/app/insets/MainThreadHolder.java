/*
 * Process-wide holder created at class load from a new Dispatcher and the main Looper. Only the
 * dispatcher is stored in a field.
 */
package app.insets;

import android.os.Looper;

import app.threading.Dispatcher;

public final class MainThreadHolder {

    public final Dispatcher dispatcher;

    public static final MainThreadHolder INSTANCE =
            new MainThreadHolder(
                    new Dispatcher(),
                    Looper.getMainLooper()
            );

    public MainThreadHolder(Dispatcher d, Looper looper) {
        this.dispatcher = d;
    }
}
