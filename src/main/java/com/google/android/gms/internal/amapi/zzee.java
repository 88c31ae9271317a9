package com.google.android.gms.internal.amapi;

import conversion.IconLoader;

/**
 * Converts zzeq to zzfo and back by building a new message that carries the single value read from
 * the input: zzc() going forward and zzd() going backward.
 */
class zzee extends IconLoader {
    public zzee() {
    }

    @Override // conversion.IconLoader
    public final Object doForward(Object obj) {
        zzfn builder = zzfo.zza();
        builder.zzb(((zzeq) obj).zzc());
        return (zzfo) builder.zzn();
    }

    @Override // conversion.IconLoader
    public final Object doBackward(Object obj) {
        zzep builder = zzeq.zza();
        builder.zza(((zzfo) obj).zzd());
        return (zzeq) builder.zzn();
    }
}
