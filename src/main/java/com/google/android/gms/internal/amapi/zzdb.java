/*
 * Message type wrapping one optional zzbm field, with a presence bit in zzf, a default instance
 * registered through zzqi.zzU and a parser created on first request. zzda edits it through the
 * static zze, and zza reads it back.
 */
package com.google.android.gms.internal.amapi;

public final class zzdb extends zzqi implements zzrs {
    /**
     * Double-checked in zzf: read without the lock first, then again under the class lock before
     * creating, so only one zzqd is ever stored.
     */
    private static volatile zzrz zze;
    private static final zzdb zzb;
    private int zzf;
    private zzbm zzg;

    static {
        zzdb defaultInstance = new zzdb();
        zzb = defaultInstance;
        zzqi.zzU(zzdb.class, defaultInstance);
    }

    private zzdb() {
    }

    public static zzda zzb() {
        return (zzda) zzb.zzH();
    }

    public static zzdb zzc() {
        return zzb;
    }

    public static zzdb zzd() {
        return zzb;
    }

    /**
     * getClass on a null config throws a NullPointerException, leaving the message unchanged;
     * otherwise the config is stored and bit 1 is set.
     */
    public static void zze(zzdb message, zzbm config) {
        config.getClass();
        message.zzg = config;
        message.zzf |= 1;
    }

    public final zzbm zza() {
        zzbm config = this.zzg;
        // An unset field is reported as zzbm.zzb(), so callers never see null.
        if (config == null) {
            return zzbm.zzb();
        }
        return config;
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        // Example: i=5 gives ordinal 4 and returns a new zzda; i=2 gives ordinal 1, which matches
        // no branch and returns null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return zzqi.zzR(zzb, "", new Object[]{"", ""});
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        com.google.android.gms.internal.amapi.zzrz parser = zze;
                        if (parser == null) {
                            synchronized (zzdb.class) {
                                parser = zze;
                                if (parser == null) {
                                    parser = new com.google.android.gms.internal.amapi.zzqd(zzb);
                                    zze = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return zzb;
                }
                return new zzda(null);
            }
            return new zzdb();
        }
        return (byte) 1;
    }
}
