/*
 * Pairs a QtActivityDelegate with a selector so that one of four delegate actions taking no
 * arguments can be deferred and executed through run().
 */
package org.qtproject.qt.android;

// Runs one of several QtActivityDelegate calls, chosen by p.
public final class m_2 implements Runnable {
    public final int p;
    public final QtActivityDelegate q;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtActivityDelegate.c(this.q);
                return;
            case 1:
                QtActivityDelegate.h(this.q);
                return;
            case 2:
                QtActivityDelegate.k(this.q);
                return;
            // Selector 3 and all unmatched values, such as 4 or -1, run QtActivityDelegate.b.
            default:
                QtActivityDelegate.b(this.q);
                return;
        }
    }

    public m_2(QtActivityDelegate qtActivityDelegate, int which) {
        this.p = which;
        this.q = qtActivityDelegate;
    }
}
