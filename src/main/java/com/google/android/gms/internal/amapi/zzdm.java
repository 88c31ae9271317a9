/*
 * Message type with two string fields that default to the empty string and have no presence bits.
 * Static setters write the fields, plain getters read them, and zzf follows the same request
 * numbering as the other message types here, including the lazily built parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzdm extends zzqi implements zzrs {
    private static volatile zzrz zze;
    private static final zzdm zzb;
    /**
     * Written by zzg and read back by zze.
     */
    private String zzf = "";
    /**
     * Written by zzh and read back by zzd; the letters of the setters and getters do not match the
     * field letters.
     */
    private String zzg = "";

    static {
        zzdm defaultInstance = new zzdm();
        zzb = defaultInstance;
        zzqi.zzU(zzdm.class, defaultInstance);
    }

    private zzdm() {
    }

    public static zzdl zza() {
        return (zzdl) zzb.zzH();
    }

    public static zzdm zzb() {
        return zzb;
    }

    public static zzdm zzc() {
        return zzb;
    }

    /**
     * A null value throws from getClass before the assignment, so neither string field can become
     * null.
     */
    public static void zzg(zzdm message, String url) {
        url.getClass();
        message.zzf = url;
    }

    public static void zzh(zzdm message, String name) {
        name.getClass();
        message.zzg = name;
    }

    /**
     * Returns the field as stored, which is the empty string until zzh is called.
     */
    public final String zzd() {
        return this.zzg;
    }

    public final String zze() {
        return this.zzf;
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        // i=6 returns the shared default, i=7 the parser, i=4 a new zzdm and i=5 a new zzdl; an
        // unmatched i returns null.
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
                        // Read once without the lock and again under the zzdm.class lock, so
                        // concurrent callers share a single zzqd.
                        com.google.android.gms.internal.amapi.zzrz parser = zze;
                        if (parser == null) {
                            synchronized (zzdm.class) {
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
                return new zzdl(null);
            }
            return new zzdm();
        }
        return (byte) 1;
    }
}
