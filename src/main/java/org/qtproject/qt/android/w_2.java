/*
 * Wraps a QtMessageDialogHelper and a selector as a Runnable that performs one of two helper
 * actions when run.
 */
package org.qtproject.qt.android;

// Runs one of two QtMessageDialogHelper calls, chosen by p.
public final class w_2 implements Runnable {
    public final QtMessageDialogHelper q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtMessageDialogHelper.d(this.q);
                return;
            // Every selector except 0, including 1 and negatives, calls QtMessageDialogHelper.b.
            default:
                QtMessageDialogHelper.b(this.q);
                return;
        }
    }

    public w_2(QtMessageDialogHelper qtMessageDialogHelper, int which) {
        this.p = which;
        this.q = qtMessageDialogHelper;
    }
}
