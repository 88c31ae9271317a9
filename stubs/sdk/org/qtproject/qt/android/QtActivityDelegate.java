// Stand-in for org.qtproject.qt.android.QtActivityDelegate of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

public class QtActivityDelegate {
    public static void b(QtActivityDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void c(QtActivityDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void d(QtActivityDelegate delegate, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void e(QtActivityDelegate delegate, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void g(QtActivityDelegate delegate, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void h(QtActivityDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void k(QtActivityDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void l(QtActivityDelegate delegate, int x, int y, int width, int height) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void m(QtActivityDelegate delegate, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void n(QtActivityDelegate delegate, QtWindow window) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
