/*
 * Adapts the popup menu dismissal callback to a static handler on either QtActivityDelegate$3 or
 * QtEmbeddedDelegate, handing over the dismissed PopupMenu.
 */
package org.qtproject.qt.android;

import android.widget.PopupMenu;

// Forwards popup menu dismissal to the owner chosen by a.
public final class o_2 implements PopupMenu.OnDismissListener {
    public final Object b;
    public final int a;

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        // A value of 0 routes to the activity owner; every other value, including negatives, casts
        // b to QtEmbeddedDelegate.
        switch (this.a) {
            case 0:
                QtActivityDelegate$3.b((QtActivityDelegate$3) this.b, popupMenu);
                return;
            default:
                QtEmbeddedDelegate.h((QtEmbeddedDelegate) this.b, popupMenu);
                return;
        }
    }

    public o_2(Object target, int which) {
        this.a = which;
        this.b = target;
    }
}
