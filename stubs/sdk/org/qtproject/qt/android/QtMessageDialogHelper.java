// Stand-in for org.qtproject.qt.android.QtMessageDialogHelper of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

public class QtMessageDialogHelper {
    public static void b(QtMessageDialogHelper helper) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
    public static void d(QtMessageDialogHelper helper) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
