/*
 * Subclass of zzqc; both constructors pass zzax.zza() to super.
 */
package com.google.android.gms.internal.amapi;

public final class zzaw extends zzqc implements zzrs {
    private zzaw() {
        super(zzax.zza());
    }

    public zzaw(zzan unused) {
        super(zzax.zza());
    }
}
