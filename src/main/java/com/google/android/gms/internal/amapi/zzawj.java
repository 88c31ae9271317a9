/*
 * Both constructors hand zzawk's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawj extends zzqc implements zzrs {
    private zzawj() {
        super(zzawk.zzc());
    }

    public zzawj(zzauv unused) {
        super(zzawk.zzc());
    }
}
