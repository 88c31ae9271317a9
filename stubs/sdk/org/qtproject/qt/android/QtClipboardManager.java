// Stand-in for org.qtproject.qt.android.QtClipboardManager of the Qt for Android runtime (not served; its native libraries are not bundled).
package org.qtproject.qt.android;

import android.content.Context;
import java.util.concurrent.Semaphore;

public class QtClipboardManager {
    public static void a(QtClipboardManager manager, Context context, Semaphore done) { throw new UnsupportedOperationException("Qt runtime not bundled"); }
}
