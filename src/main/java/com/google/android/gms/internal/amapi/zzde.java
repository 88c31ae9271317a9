/*
 * Message carrying one of four payload types in the single slot zzh, with zzg recording which one,
 * plus a separately tracked zzup field. The static setters zzi, zzj, zzk and zzl store a payload
 * and set its case number (1, 3, 4, 5). The typed getters return the payload only when the case
 * matches, otherwise that type's default instance. zzs turns the case into a second numbering, and
 * zzf serves the zzqi base.
 */
package com.google.android.gms.internal.amapi;

public final class zzde extends zzqi implements zzrs {
    private static volatile zzrz zze;
    private static final zzde zzb;
    private int zzf;
    /**
     * Holds whichever payload was set last; the getters cast it without a type check, so its
     * runtime type must agree with zzg.
     */
    private Object zzh;
    private zzup zzi;
    /**
     * 0 means no payload has been set yet.
     */
    private int zzg = 0;

    static {
        zzde defaultInstance = new zzde();
        zzb = defaultInstance;
        zzqi.zzU(zzde.class, defaultInstance);
    }

    private zzde() {
    }

    public static zzcv zza() {
        return (zzcv) zzb.zzH();
    }

    public static zzde zzg() {
        return zzb;
    }

    public static zzde zzh() {
        return zzb;
    }

    /**
     * Each payload setter overwrites both zzh and zzg, so setting one payload drops the other:
     * after zzi then zzj, zzb returns zzcx.zzc() and zzc returns the stored zzcz.
     */
    public static void zzi(zzde message, zzcx request) {
        request.getClass();
        message.zzh = request;
        message.zzg = 1;
    }

    public static void zzj(zzde message, zzcz status) {
        status.getClass();
        message.zzh = status;
        message.zzg = 3;
    }

    public static void zzk(zzde message, zzdd token) {
        token.getClass();
        message.zzh = token;
        message.zzg = 4;
    }

    public static void zzl(zzde message, zzdb config) {
        config.getClass();
        message.zzh = config;
        message.zzg = 5;
    }

    /**
     * Presence goes into bit 1 of zzf, not into zzg, so metadata coexists with whichever payload
     * is set.
     */
    public static void zzm(zzde message, zzup metadata) {
        message.zzi = metadata;
        message.zzf |= 1;
    }

    public final zzcx zzb() {
        // Each getter checks the case rather than the runtime type of zzh; a mismatch returns the
        // default and never throws.
        if (this.zzg == 1) {
            return (zzcx) this.zzh;
        }
        return zzcx.zzc();
    }

    public final zzcz zzc() {
        if (this.zzg == 3) {
            return (zzcz) this.zzh;
        }
        return zzcz.zzd();
    }

    public final zzdb zzd() {
        if (this.zzg == 5) {
            return (zzdb) this.zzh;
        }
        return zzdb.zzd();
    }

    public final zzdd zze() {
        if (this.zzg == 4) {
            return (zzdd) this.zzh;
        }
        return zzdd.zzd();
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // The class list names the payload types in the order zzcx, zzcz, zzdd, zzdb.
                return zzqi.zzR(zzb, "", new Object[]{"", "", "", zzcx.class, "", zzcz.class, zzdd.class, zzdb.class});
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        // Same double-checked creation as the other message types, locking on
                        // zzde.class.
                        com.google.android.gms.internal.amapi.zzrz parser = zze;
                        if (parser == null) {
                            synchronized (zzde.class) {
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
                return new zzcv(null);
            }
            return new zzde();
        }
        return (byte) 1;
    }

    public final boolean zzn() {
        return this.zzg == 1;
    }

    /**
     * Reports only the zzup bit; zzm sets it even when the metadata passed in is null.
     */
    public final boolean zzo() {
        return (this.zzf & 1) != 0;
    }

    public final boolean zzp() {
        return this.zzg == 3;
    }

    public final boolean zzq() {
        return this.zzg == 5;
    }

    public final boolean zzr() {
        return this.zzg == 4;
    }

    /**
     * Maps the case to a second numbering: none gives 1, case 1 gives 2, case 3 gives 4, case 4
     * gives 5, case 5 gives 6. For example zzg=4 yields 5, and any other value, such as 2, yields
     * 0.
     */
    public final int zzs() {
        int i = this.zzg;
        if (i != 0) {
            if (i != 1) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return 0;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 2;
        }
        return 1;
    }
}
