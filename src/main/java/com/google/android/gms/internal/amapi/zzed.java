package com.google.android.gms.internal.amapi;

import conversion.IconLoader;

/**
 * Converts between zzeo messages and zzfh messages: it copies one required and one optional value,
 * and translates the state through the shared converter zzeh.zzb.
 */
abstract class zzed extends IconLoader {
    public abstract void zza(zzfh eventEnvelope, zzel eventPayloadBuilder);

    public zzed() {
    }

    @Override // conversion.IconLoader
    public final Object doBackward(Object obj) {
        zzel builder = zzeo.zza();
        zzfh eventEnvelope = (zzfh) obj;
        builder.zzb(eventEnvelope.zzi());
        if (eventEnvelope.zzn()) {
            builder.zza(eventEnvelope.zzh());
        }
        // The state is converted with zzeh.zzb reversed here and forward in doForward, so both
        // directions use one mapping.
        builder.zzc((zzen) zzeh.zzb.reverse().convert(eventEnvelope.zzc()));
        // The subclass hook zza adds further fields only when zzm() holds; doForward has no
        // matching step.
        if (eventEnvelope.zzm()) {
            zza(eventEnvelope, builder);
        }
        return (zzeo) builder.zzn();
    }

    @Override // conversion.IconLoader
    public final Object doForward(Object obj) {
        zzfc builder = zzfh.zzb();
        zzeo eventPayload = (zzeo) obj;
        builder.zzb(eventPayload.zze());
        // The optional value is copied only when zzj() reports that it is present.
        if (eventPayload.zzj()) {
            builder.zza(eventPayload.zzd());
        }
        builder.zzc((zzfe) zzeh.zzb.convert(eventPayload.zzb()));
        return (zzfh) builder.zzn();
    }
}
