/*
 * Both constructors hand zzawp's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawi extends zzqc implements zzrs {
    private zzawi() {
        super(zzawp.zzc());
    }

    public zzawi(zzauv unused) {
        super(zzawp.zzc());
    }
}
