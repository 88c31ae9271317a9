/*
 * Carries a QtInputDelegate, an Activity, six ints and a selector, and on run() forwards all of
 * them to one of three static input delegate methods.
 */
package org.qtproject.qt.android;

import android.app.Activity;

// Runs one of several QtInputDelegate calls with an activity and six ints, chosen by p.
public final class u_2 implements Runnable {
    public final int v;
    public final int w;
    public final int t;
    public final int u;
    public final int s;
    public final QtInputDelegate q;
    public final Activity r;
    public final int p;
    public final int x;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtInputDelegate.f(this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x);
                return;
            case 1:
                QtInputDelegate.b(this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x);
                return;
            // Any selector other than 0 or 1 calls QtInputDelegate.a.
            default:
                QtInputDelegate.a(this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x);
                return;
        }
    }

    /**
     * The six ints land in s through x in parameter order even though the fields are declared in a
     * different order, and run() passes them back in that same s-to-x order.
     */
    public u_2(QtInputDelegate qtInputDelegate, Activity activity, int first, int second, int third, int fourth, int fifth, int sixth, int which) {
        this.p = which;
        this.q = qtInputDelegate;
        this.r = activity;
        this.s = first;
        this.t = second;
        this.u = third;
        this.v = fourth;
        this.w = fifth;
        this.x = sixth;
    }
}
