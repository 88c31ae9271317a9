/*
 * Bundles a target, an argument and a Serializable extra with a selector, and on run() casts all
 * three to the types the chosen clipboard or loader method expects.
 */
package org.qtproject.qt.android;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

// Runs a clipboard or loader call, chosen by p.
public final class r_2 implements Runnable {
    public final Object r;
    /**
     * Typed Serializable so that both a Semaphore and a boolean array fit in the same field.
     */
    public final Serializable s;
    public final Object q;
    public final int p;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.p) {
            case 0:
                QtClipboardManager.a((QtClipboardManager) this.q, (Context) this.r, (Semaphore) this.s);
                return;
            case 1:
                QtLoader.b((QtLoader) this.q, (ArrayList) this.r, (boolean[]) this.s);
                return;
            // Selector 2 and any other unmatched value expect a String argument instead of a list.
            default:
                QtLoader.a((QtLoader) this.q, (String) this.r, (boolean[]) this.s);
                return;
        }
    }

    public r_2(Object target, Object argument, Serializable extra, int which) {
        this.p = which;
        this.q = target;
        this.r = argument;
        this.s = extra;
    }
}
