// Stand-in for org.qtproject.qt.android.QtNative of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.view.View;

public class QtNative {
    public static void a(String first, String second) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(View view, boolean flag) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void c() { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void runPendingCppRunnables() { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void startQtApplication() { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
