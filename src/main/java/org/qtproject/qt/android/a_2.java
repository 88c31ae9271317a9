/*
 * Static wrappers around Android framework calls for windows, insets, accessibility and contexts,
 * each forwarding its arguments to a single platform method.
 */
package org.qtproject.qt.android;

import android.content.Context;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class a_2 {
    public static void h(Window window) {
        window.setDecorFitsSystemWindows(true);
    }

    public static void j(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    /**
     * Mask 8 limits the change to that one appearance bit, so bits of 8 sets it and 0 clears it.
     */
    public static void i(WindowInsetsController controller, int bits) {
        controller.setSystemBarsAppearance(bits, 8);
    }

    /**
     * One column and not hierarchical, so rowCount rows form a flat list.
     */
    public static AccessibilityNodeInfo.CollectionInfo f(int rowCount) {
        return new AccessibilityNodeInfo.CollectionInfo(rowCount, 1, false);
    }

    public static Context b(Context context) {
        return context.createWindowContext(2, null);
    }
}
