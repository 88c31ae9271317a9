/*
 * Packages a QtAccessibilityDelegate, an int argument and a selector into a Runnable that later
 * calls one of four static delegate methods with that argument.
 */
package org.qtproject.qt.android;

// Runs one of several QtAccessibilityDelegate calls with an int argument, chosen by p.
public final class c_2 implements Runnable {
    public final int r;
    public final QtAccessibilityDelegate q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtAccessibilityDelegate.e(this.q, this.r);
                return;
            case 1:
                QtAccessibilityDelegate.f(this.q, this.r);
                return;
            case 2:
                QtAccessibilityDelegate.b(this.q, this.r);
                return;
            // Selectors 0 to 2 each have a case; 3 and every other value, negatives included, call
            // QtAccessibilityDelegate.a.
            default:
                QtAccessibilityDelegate.a(this.q, this.r);
                return;
        }
    }

    public c_2(QtAccessibilityDelegate qtAccessibilityDelegate, int arg, int which) {
        this.p = which;
        this.q = qtAccessibilityDelegate;
        this.r = arg;
    }
}
