/*
 * Builder for zzdd: zza calls zzq, writes the token into the held message through zzdd.zze, and
 * returns this.
 */
package com.google.android.gms.internal.amapi;

public final class zzdc extends zzqc implements zzrs {
    private zzdc() {
        super(zzdd.zzc());
    }

    public zzdc(zzcb ignored) {
        super(zzdd.zzc());
    }

    public final zzdc zza(zzbo token) {
        zzq();
        zzdd.zze((zzdd) this.zza, token);
        return this;
    }
}
