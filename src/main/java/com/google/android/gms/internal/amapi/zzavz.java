/*
 * Holds two int codes taken from zzaya and zzaxl values, tracked in bits 1 and 2 of zzf, plus
 * three exclusive slots. Each slot pairs a case number with one Object, and each setter overwrites
 * both, so only the last value set in a slot survives. zzf(int, ...) supplies the default
 * instance, new instances, zzavl builders and a lazily created parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzavz extends zzqi implements zzrs {
    private static final zzavz zzb;
    private static volatile zzrz zze = null;
    /**
     * Case for zzj: 0 while unset, and 6 or 7 depending on whether zzl or zzm filled it with a
     * String.
     */
    private int zzi = 0;
    private Object zzj;
    private int zzf;
    private int zzm;
    /**
     * Case for zzl: 0 while unset, 8 for a zzavk, 9 for a zzavy.
     */
    private int zzk = 0;
    private Object zzl;
    private int zzn;
    /**
     * Case for the zzh slot: 0 while unset, otherwise 3, 4 or 5 for the zzavp, zzavr or zzavn
     * stored.
     */
    private int zzg = 0;
    private Object zzh;

    public static zzavz zze() {
        return zzb;
    }

    public static void zzg(zzavz o, zzaya value) {
        o.zzm = value.zza();
        o.zzf |= 1;
    }

    public static void zzh(zzavz o, zzaxl value) {
        o.zzn = value.zza();
        o.zzf |= 2;
    }

    public static void zzi(zzavz o, zzavp value) {
        value.getClass();
        o.zzh = value;
        o.zzg = 3;
    }

    /**
     * Replaces whatever zzi or zzk put in the slot; for example, after zzi then zzj, zzg is 4 and
     * zzh holds the zzavr.
     */
    public static void zzj(zzavz o, zzavr value) {
        value.getClass();
        o.zzh = value;
        o.zzg = 4;
    }

    public static void zzk(zzavz o, zzavn value) {
        value.getClass();
        o.zzh = value;
        o.zzg = 5;
    }

    public static void zzl(zzavz o, String value) {
        o.zzi = 6;
        o.zzj = value;
    }

    public static void zzm(zzavz o, String value) {
        value.getClass();
        o.zzi = 7;
        o.zzj = value;
    }

    public static void zzn(zzavz o, zzavk value) {
        value.getClass();
        o.zzl = value;
        o.zzk = 8;
    }

    public static void zzo(zzavz o, zzavy value) {
        value.getClass();
        o.zzl = value;
        o.zzk = 9;
    }

    public static zzavl zzc() {
        return (zzavl) zzb.zzH();
    }

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", zzaya.zzb(), "", zzaxl.zzb(), zzavp.class, zzavr.class, zzavn.class, zzavk.class, zzavy.class};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzavz();
            case 4:
                return new zzavl(null);
            case 5:
                return zzb;
            case 6:
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzavz.class) {
                        parser = zze;
                        if (parser == null) {
                            parser = new zzqd(zzb);
                            zze = parser;
                        }
                    }
                }
                return parser;
        }
    }

    private zzavz() {
    }

    static {
        zzavz instance = new zzavz();
        zzb = instance;
        zzqi.zzU(zzavz.class, instance);
    }
}
