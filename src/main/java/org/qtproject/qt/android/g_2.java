/*
 * Holds two untyped objects plus a selector and, when run, casts them to the types the chosen
 * target method needs before calling it. The types are checked only at run time, so a mismatched
 * pair throws ClassCastException from run() rather than from the constructor.
 */
package org.qtproject.qt.android;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Semaphore;

// Runs one of several two-object calls, chosen by p.
public final class g_2 implements Runnable {
    public final Object r;
    public final Object q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtActivityDelegate.n((QtActivityDelegate) this.q, (QtWindow) this.r);
                return;
            case 1:
                QtEmbeddedDelegate.a((QtEmbeddedDelegate) this.q, (QtView) this.r);
                return;
            case 2:
                QtEditText editText = (QtEditText) this.r;
                QtEmbeddedDelegate.f((QtEmbeddedDelegate) this.q, editText);
                return;
            case 3:
                QtServiceEmbeddedDelegate.b((QtServiceEmbeddedDelegate) this.q, (QtView) this.r);
                return;
            case 4:
                Semaphore semaphore = (Semaphore) this.r;
                QtThread.a((Runnable) this.q, semaphore);
                return;
            case 5:
                QtWindow.f((QtWindow) this.r, (View) this.q);
                return;
            case 6:
                QtWindow.g((QtWindow) this.r, (Context) this.q);
                return;
            case 7:
                QtWindow.i((QtWindow) this.r, (QtWindow) this.q);
                return;
            default:
                // Selector 8 and any other unmatched value treat both objects as strings and pass
                // q first.
                QtNative.a((String) this.q, (String) this.r);
                return;
        }
    }

    public g_2(int which, Object first, Object second) {
        this.p = which;
        this.q = first;
        this.r = second;
    }

    /**
     * Unlike the other constructor, this one puts the window into r and the other object into q,
     * which matches cases 0 and 5 to 7, since they read the window from r.
     */
    public g_2(QtWindow qtWindow, Object other, int which) {
        this.p = which;
        this.r = qtWindow;
        this.q = other;
    }
}
