// Stand-in for org.qtproject.qt.android.QtServiceEmbeddedDelegate of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

public class QtServiceEmbeddedDelegate {
    public static void a(QtServiceEmbeddedDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtServiceEmbeddedDelegate delegate, QtView view) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
