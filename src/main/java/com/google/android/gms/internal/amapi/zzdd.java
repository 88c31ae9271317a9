/*
 * Message type with a single optional zzbo field whose presence is kept in bit 1 of zzf. The
 * static zze sets it for the builder zzdc, zza reads it with a default fallback, and zzf serves
 * the base class's numbered requests.
 */
package com.google.android.gms.internal.amapi;

public final class zzdd extends zzqi implements zzrs {
    /**
     * Left null until the first request for i=7 creates it under the class lock.
     */
    private static volatile zzrz zze;
    private static final zzdd zzb;
    private int zzf;
    private zzbo zzg;

    static {
        zzdd defaultInstance = new zzdd();
        zzb = defaultInstance;
        zzqi.zzU(zzdd.class, defaultInstance);
    }

    private zzdd() {
    }

    public static zzdc zzb() {
        return (zzdc) zzb.zzH();
    }

    public static zzdd zzc() {
        return zzb;
    }

    public static zzdd zzd() {
        return zzb;
    }

    /**
     * Null is refused through getClass before any write; a stored token also sets presence bit 1.
     */
    public static void zze(zzdd message, zzbo token) {
        token.getClass();
        message.zzg = token;
        message.zzf |= 1;
    }

    public final zzbo zza() {
        zzbo token = this.zzg;
        // An absent token falls back to zzbo.zzb(), so the result is never null.
        if (token == null) {
            return zzbo.zzb();
        }
        return token;
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        // i=1 returns byte 1, i=3 the zzR result, i=4 a fresh zzdd, i=5 a fresh zzdc, i=6 the
        // shared default, i=7 the parser, and anything else null.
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
                            synchronized (zzdd.class) {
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
                return new zzdc(null);
            }
            return new zzdd();
        }
        return (byte) 1;
    }
}
