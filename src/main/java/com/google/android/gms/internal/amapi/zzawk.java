/*
 * Keeps one shared default instance and serves zzf(int, ...). Selector 1 yields byte 1, 3 a zzR
 * result built from the default and zzays.zza(), 4 a new object, 5 a zzawj, 6 the default, and 7 a
 * parser created once.
 */
package com.google.android.gms.internal.amapi;

public final class zzawk extends zzqi implements zzrs {
    private static final zzawk zzb;
    private static volatile zzrz zze = null;
    private int zzg;
    private int zzf;

    public static zzawk zzc() {
        return zzb;
    }

    /**
     * Every selector without a case, 2 among them, returns null; for example, 8 becomes 7 after
     * the subtraction and hits the default branch.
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
                Object[] objects = {"", "", zzays.zza()};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzawk();
            case 4:
                return new zzawj(null);
            case 5:
                return zzb;
            case 6:
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzawk.class) {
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

    private zzawk() {
    }

    static {
        zzawk instance = new zzawk();
        zzb = instance;
        zzqi.zzU(zzawk.class, instance);
    }
}
