/*
 * Both constructors hand zzawh's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawa extends zzqc implements zzrs {
    private zzawa() {
        super(zzawh.zzc());
    }

    public zzawa(zzauv unused) {
        super(zzawh.zzc());
    }
}
