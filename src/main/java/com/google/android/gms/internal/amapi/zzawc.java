/*
 * Keeps one shared default instance and answers selector-based zzf(int, ...) calls. Selector 1
 * gives byte 1, 3 builds zzR's result from the default instance and zzaym.zza(), 4 a new object, 5
 * a zzawb, 6 the default, and 7 a cached parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzawc extends zzqi implements zzrs {
    private static final zzawc zzb;
    private static volatile zzrz zze = null;
    private int zzg;
    private int zzf;

    public static zzawc zzc() {
        return zzb;
    }

    /**
     * Unknown selectors, including 2, fall to the default branch and yield null; for example,
     * selector 9 gives 9 - 1 = 8, which matches no case, so the result is null.
     */
    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", zzaym.zza()};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzawc();
            case 4:
                return new zzawb(null);
            case 5:
                return zzb;
            case 6:
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzawc.class) {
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

    private zzawc() {
    }

    static {
        zzawc instance = new zzawc();
        zzb = instance;
        zzqi.zzU(zzawc.class, instance);
    }
}
