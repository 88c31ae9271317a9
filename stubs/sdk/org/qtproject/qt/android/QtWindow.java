// Stand-in for org.qtproject.qt.android.QtWindow of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class QtWindow extends FrameLayout {
    public QtWindow(Context context) { super(context); }

    public static void a(QtWindow window) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void c(QtWindow window, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void d(QtWindow window) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void e(QtWindow window, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void f(QtWindow window, View view) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void g(QtWindow window, Context context) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void h(QtWindow window, int arg) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void i(QtWindow window, QtWindow other) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void j(QtWindow window) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void k(QtWindow window, int x, int y, int width, int height) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void l(QtWindow window, boolean flag) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
