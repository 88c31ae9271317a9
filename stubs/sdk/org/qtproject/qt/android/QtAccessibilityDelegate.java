// Stand-in for org.qtproject.qt.android.QtAccessibilityDelegate of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

public class QtAccessibilityDelegate {
    public static void a(QtAccessibilityDelegate delegate, int virtualViewId) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtAccessibilityDelegate delegate, int virtualViewId) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void e(QtAccessibilityDelegate delegate, int virtualViewId) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void f(QtAccessibilityDelegate delegate, int virtualViewId) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
