/*
 * Keeps one untyped target and a selector; run() casts the target to QtInputDelegate for 0 and 1,
 * and otherwise to QtServiceEmbeddedDelegate, then calls a method that takes no other arguments.
 */
package org.qtproject.qt.android;

// Runs an input or service delegate call, chosen by p.
public final class v_2 implements Runnable {
    public final Object q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        // The cast happens at run time, so a target of the wrong class fails only when run.
        switch (this.p) {
            case 0:
                QtInputDelegate.e((QtInputDelegate) this.q);
                return;
            case 1:
                QtInputDelegate.d((QtInputDelegate) this.q);
                return;
            default:
                QtServiceEmbeddedDelegate.a((QtServiceEmbeddedDelegate) this.q);
                return;
        }
    }

    public v_2(Object target, int which) {
        this.p = which;
        this.q = target;
    }
}
