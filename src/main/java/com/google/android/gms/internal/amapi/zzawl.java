/*
 * Both constructors hand zzawm's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawl extends zzqc implements zzrs {
    private zzawl() {
        super(zzawm.zzc());
    }

    public zzawl(zzauv unused) {
        super(zzawm.zzc());
    }
}
