// Stand-in for org.qtproject.qt.android.QtThread of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import java.util.concurrent.Semaphore;

public class QtThread {
    public static void a(Runnable task, Semaphore done) {
        task.run();
        done.release();
    }
}
