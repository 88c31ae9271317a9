/*
 * Builder for zzdm: zza writes its argument through zzdm.zzh and zzb through zzdm.zzg, each after
 * calling zzq, and both return this.
 */
package com.google.android.gms.internal.amapi;

public final class zzdl extends zzqc implements zzrs {
    private zzdl() {
        super(zzdm.zzb());
    }

    public zzdl(zzdk ignored) {
        super(zzdm.zzb());
    }

    public final zzdl zza(String str) {
        zzq();
        zzdm.zzh((zzdm) this.zza, str);
        return this;
    }

    public final zzdl zzb(String str) {
        zzq();
        zzdm.zzg((zzdm) this.zza, str);
        return this;
    }
}
