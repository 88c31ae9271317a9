/*
 * Stores an untyped target, four ints and a selector, and on run() casts the target to the class
 * that owns the chosen method before passing it the ints.
 */
package org.qtproject.qt.android;

// Runs one of several calls taking a target and four ints, chosen by p.
public final class l_2 implements Runnable {
    public final int r;
    public final int s;
    public final int t;
    public final Object u;
    public final int q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtActivityDelegate.l((QtActivityDelegate) this.u, this.q, this.r, this.s, this.t);
                return;
            case 1:
                QtInputDelegate.c((QtInputDelegate) this.u, this.q, this.r, this.s, this.t);
                return;
            default:
                QtWindow.k((QtWindow) this.u, this.q, this.r, this.s, this.t);
                return;
        }
    }

    /**
     * The four ints go into q, r, s and t in parameter order and are forwarded unchanged; a target
     * of the wrong class fails with ClassCastException only when run.
     */
    public l_2(Object target, int first, int second, int third, int fourth, int which) {
        this.p = which;
        this.u = target;
        this.q = first;
        this.r = second;
        this.s = third;
        this.t = fourth;
    }
}
