/*
 * Holds three optional values (an int, a String, and an int code taken from a zzavw), with bits 1,
 * 2 and 4 of zzf recording which have been set. zzf(int, ...) dispatches on a selector to hand out
 * the shared default instance, fresh instances, zzavt builders and a lazily built parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzavx extends zzqi implements zzrs {
    private static final zzavx zzb;
    /**
     * Created on the first request for selector 7 and reused afterwards; volatile so the
     * double-checked read in zzf sees a fully published parser.
     */
    private static volatile zzrz zze = null;
    private int zzf;
    private int zzg;
    private int zzi;
    private String zzh = "";

    public static zzavx zze() {
        return zzb;
    }

    /**
     * Example: value 5 on a fresh object leaves zzf at 1 and zzg at 5.
     */
    public static void zzg(zzavx o, int value) {
        o.zzf |= 1;
        o.zzg = value;
    }

    /**
     * getClass throws NullPointerException on null before any field changes.
     */
    public static void zzh(zzavx o, String value) {
        value.getClass();
        o.zzf |= 2;
        o.zzh = value;
    }

    public static void zzi(zzavx o, zzavw value) {
        o.zzi = value.zza();
        o.zzf |= 4;
    }

    public static zzavt zzc() {
        return (zzavt) zzb.zzH();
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
                Object[] objects = {"", "", "", "", zzavv.zza};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzavx();
            case 4:
                return new zzavt(null);
            case 5:
                return zzb;
            case 6:
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzavx.class) {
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

    private zzavx() {
    }

    static {
        zzavx instance = new zzavx();
        zzb = instance;
        zzqi.zzU(zzavx.class, instance);
    }
}
