/*
 * Bundles a QtWindow with a selector so that one of its static actions can be passed around as a
 * Runnable and performed later.
 */
package org.qtproject.qt.android;

// Runs one of several QtWindow calls, chosen by p.
public final class D_2 implements Runnable {
    public final int p;
    public final QtWindow q;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtWindow.d(this.q);
                return;
            case 1:
                QtWindow.j(this.q);
                return;
            // Any selector besides 0 and 1, such as 2 or -1, reaches QtWindow.a.
            default:
                QtWindow.a(this.q);
                return;
        }
    }

    public D_2(QtWindow qtWindow, int which) {
        this.p = which;
        this.q = qtWindow;
    }
}
