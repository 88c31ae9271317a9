/*
 * Message type holding one optional zzbj field, with a presence bit, a shared default instance and
 * a parser built on first use. zze writes the field, zza reads it, and zzf answers the numbered
 * requests made by the zzqi base.
 */
package com.google.android.gms.internal.amapi;

public final class zzcz extends zzqi implements zzrs {
    /**
     * Built at most once by zzf; volatile so that a thread reading outside the lock sees a fully
     * published parser.
     */
    private static volatile zzrz zze;
    private static final zzcz zzb;
    private int zzf;
    private zzbj zzg;

    static {
        zzcz defaultInstance = new zzcz();
        zzb = defaultInstance;
        zzqi.zzU(zzcz.class, defaultInstance);
    }

    private zzcz() {
    }

    public static zzcy zzb() {
        return (zzcy) zzb.zzH();
    }

    public static zzcz zzc() {
        return zzb;
    }

    public static zzcz zzd() {
        return zzb;
    }

    /**
     * A null detail throws from getClass before anything is stored; on success, bit 1 of zzf
     * records that the field was written.
     */
    public static void zze(zzcz message, zzbj detail) {
        detail.getClass();
        message.zzg = detail;
        message.zzf |= 1;
    }

    public final zzbj zza() {
        zzbj detail = this.zzg;
        // Never returns null: an unset field yields zzbj.zzb() instead.
        if (detail == null) {
            return zzbj.zzb();
        }
        return detail;
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        // Requests are shifted to start at 0: i=1 gives byte 1, i=3 the zzR result, i=4 a new
        // message, i=5 a new zzcy, i=6 the default, i=7 the parser, and any other i gives null.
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
                            synchronized (zzcz.class) {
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
                return new zzcy(null);
            }
            return new zzcz();
        }
        return (byte) 1;
    }
}
