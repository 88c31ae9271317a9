/*
 * Both constructors hand zzawg's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawf extends zzqc implements zzrs {
    private zzawf() {
        super(zzawg.zzc());
    }

    public zzawf(zzauv unused) {
        super(zzawg.zzc());
    }
}
