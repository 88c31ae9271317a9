/*
 * Both constructors hand zzawc's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawb extends zzqc implements zzrs {
    private zzawb() {
        super(zzawc.zzc());
    }

    public zzawb(zzauv unused) {
        super(zzawc.zzc());
    }
}
