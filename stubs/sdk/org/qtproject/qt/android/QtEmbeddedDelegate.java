// Stand-in for org.qtproject.qt.android.QtEmbeddedDelegate of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.view.MenuItem;
import android.widget.PopupMenu;

public class QtEmbeddedDelegate {
    public static void a(QtEmbeddedDelegate delegate, QtView view) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtEmbeddedDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void c(QtEmbeddedDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void d(QtEmbeddedDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static boolean e(QtEmbeddedDelegate delegate, MenuItem item) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void f(QtEmbeddedDelegate delegate, QtEditText editText) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void g(QtEmbeddedDelegate delegate) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void h(QtEmbeddedDelegate delegate, PopupMenu menu) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
