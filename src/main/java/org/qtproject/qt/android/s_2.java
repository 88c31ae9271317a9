/*
 * Couples a QtEmbeddedDelegate with a selector so that one of four delegate actions taking no
 * arguments can be deferred and run later.
 */
package org.qtproject.qt.android;

// Runs one of several QtEmbeddedDelegate calls, chosen by p.
public final class s_2 implements Runnable {
    public final int p;
    public final QtEmbeddedDelegate q;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtEmbeddedDelegate.g(this.q);
                return;
            case 1:
                QtEmbeddedDelegate.d(this.q);
                return;
            case 2:
                QtEmbeddedDelegate.c(this.q);
                return;
            // Reached for 3 and for any selector the cases above miss, such as 7 or -1.
            default:
                QtEmbeddedDelegate.b(this.q);
                return;
        }
    }

    public s_2(QtEmbeddedDelegate qtEmbeddedDelegate, int which) {
        this.p = which;
        this.q = qtEmbeddedDelegate;
    }
}
