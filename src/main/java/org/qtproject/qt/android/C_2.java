package org.qtproject.qt.android;

import android.view.View;

// Runs a QtWindow or QtNative call with a view and a flag, chosen by p.
public final class C_2 implements Runnable {
    public final boolean q;
    public final View r;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                // Case 0 casts r to QtWindow, so any other view type throws ClassCastException.
                QtWindow.l((QtWindow) this.r, this.q);
                return;
            default:
                QtNative.b(this.r, this.q);
                return;
        }
    }

    /**
     * The selector comes second here, before the flag.
     */
    public C_2(View view, int which, boolean flag) {
        this.p = which;
        this.r = view;
        this.q = flag;
    }
}
