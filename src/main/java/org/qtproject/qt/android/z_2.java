package org.qtproject.qt.android;

import io.crossbar.autobahn.wamp.Session;

// Runs one of several static calls, chosen by p.
public final class z_2 implements Runnable {
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        // There is no instance state besides p; each case calls a static method.
        switch (this.p) {
            case 0:
                QtNative.runPendingCppRunnables();
                return;
            case 1:
                QtNative.c();
                return;
            case 2:
                QtNative.startQtApplication();
                return;
            case 3:
                return;
            // Every p from 4 up, or below 0, logs the end of Session.onLeave.
            default:
                Session.LOGGER.d("Notified all Session.onLeave listeners.");
                return;
        }
    }

    public z_2(int which) {
        this.p = which;
    }
}
