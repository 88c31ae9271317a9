// Stand-in for org.qtproject.qt.android.QtActivityDelegate$3 of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.view.MenuItem;
import android.widget.PopupMenu;

public class QtActivityDelegate$3 {
    public static boolean a(QtActivityDelegate$3 owner, MenuItem item) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtActivityDelegate$3 owner, PopupMenu menu) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
