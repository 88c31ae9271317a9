/*
 * Both constructors pass zzawu.zzc() to the zzqc superclass.
 */
package com.google.android.gms.internal.amapi;

public final class zzawt extends zzqc implements zzrs {
    private zzawt() {
        super(zzawu.zzc());
    }

    public zzawt(zzauv unused) {
        super(zzawu.zzc());
    }
}
