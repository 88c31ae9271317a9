/*
 * Holds one zzc for the whole process: zzb installs it once and throws on a second call, and zza
 * installs a new zzh if nothing was installed.
 */
package com.google.android.gms.internal.amapi;

public final class zzd {
    private static zzc zza;

    public static synchronized zzc zza() {
        if (zza == null) {
            zzb(new zzh());
        }
        return zza;
    }

    public static synchronized void zzb(zzc migrationImpl) {
        if (zza == null) {
            zza = migrationImpl;
        } else {
            throw new IllegalStateException("init() already called");
        }
    }
}
