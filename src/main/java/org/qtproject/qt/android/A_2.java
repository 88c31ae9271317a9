package org.qtproject.qt.android;

// Runs one of several QtWindow calls with an int argument, chosen by p.
public final class A_2 implements Runnable {
    public final int p;
    public final QtWindow q;
    public final int r;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtWindow.e(this.q, this.r);
                return;
            case 1:
                QtWindow.c(this.q, this.r);
                return;
            // Every p other than 0 and 1 falls through to h; no value is rejected.
            default:
                QtWindow.h(this.q, this.r);
                return;
        }
    }

    /**
     * Note the argument order: arg comes before which.
     */
    public A_2(QtWindow qtWindow, int arg, int which) {
        this.p = which;
        this.q = qtWindow;
        this.r = arg;
    }
}
