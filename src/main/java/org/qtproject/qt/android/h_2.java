/*
 * Captures a QtActivityDelegate, an int and a selector so that a single delegate action taking
 * that int can be deferred as a Runnable.
 */
package org.qtproject.qt.android;

// Runs one of several QtActivityDelegate calls with an int argument, chosen by p.
public final class h_2 implements Runnable {
    public final int r;
    public final QtActivityDelegate q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtActivityDelegate.e(this.q, this.r);
                return;
            case 1:
                QtActivityDelegate.m(this.q, this.r);
                return;
            case 2:
                QtActivityDelegate.d(this.q, this.r);
                return;
            // Only 0, 1 and 2 have their own cases; 3, or any other selector, falls through to
            // QtActivityDelegate.g with r.
            default:
                QtActivityDelegate.g(this.q, this.r);
                return;
        }
    }

    public h_2(QtActivityDelegate qtActivityDelegate, int arg, int which) {
        this.p = which;
        this.q = qtActivityDelegate;
        this.r = arg;
    }
}
