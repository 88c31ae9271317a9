/*
 * Adapts the popup menu click callback to a static handler of either QtActivityDelegate$3 or
 * QtEmbeddedDelegate, passing along the clicked item.
 */
package org.qtproject.qt.android;

import android.view.MenuItem;
import android.widget.PopupMenu;

// Forwards popup menu clicks to the owner chosen by a.
public final class n_2 implements PopupMenu.OnMenuItemClickListener {
    public final Object b;
    public final int a;

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's result is returned unchanged and tells PopupMenu whether the click was
        // consumed.
        switch (this.a) {
            case 0:
                return QtActivityDelegate$3.a((QtActivityDelegate$3) this.b, menuItem);
            default:
                return QtEmbeddedDelegate.e((QtEmbeddedDelegate) this.b, menuItem);
        }
    }

    public n_2(Object target, int which) {
        this.a = which;
        this.b = target;
    }
}
