// Stand-in for org.qtproject.qt.android.QtLoader of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import java.util.ArrayList;

public class QtLoader {
    public static void a(QtLoader loader, String name, boolean[] result) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void b(QtLoader loader, ArrayList names, boolean[] result) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
