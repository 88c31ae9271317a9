// Stand-in for org.qtproject.qt.android.QtInputDelegate of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.app.Activity;

public class QtInputDelegate {
    public static void a(QtInputDelegate delegate, Activity activity, int a1, int a2, int a3, int a4, int a5, int a6) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtInputDelegate delegate, Activity activity, int a1, int a2, int a3, int a4, int a5, int a6) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void c(QtInputDelegate delegate, int x, int y, int width, int height) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void d(QtInputDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void e(QtInputDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void f(QtInputDelegate delegate, Activity activity, int a1, int a2, int a3, int a4, int a5, int a6) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
