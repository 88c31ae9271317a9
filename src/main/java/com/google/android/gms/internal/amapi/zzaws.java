/*
 * Two int fields and no setters. zzf(int, ...) gives byte 1 for selector 1, a zzR result built
 * from the default instance and zzawv.zza for 3, a new object for 4, a zzawr for 5, the default
 * for 6, and a parser created once for 7.
 */
package com.google.android.gms.internal.amapi;

public final class zzaws extends zzqi implements zzrs {
    private static final zzaws zzb;
    private static volatile zzrz zze = null;
    private int zzf;
    private int zzg;

    public static zzaws zzc() {
        return zzb;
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
                Object[] objects = {"", "", zzawv.zza};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzaws();
            case 4:
                return new zzawr(null);
            case 5:
                return zzb;
            case 6:
                // The local copy means the volatile field is read once on the fast path, and the
                // repeat read under the lock prevents a second zzqd.
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzaws.class) {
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

    private zzaws() {
    }

    static {
        zzaws instance = new zzaws();
        zzb = instance;
        zzqi.zzU(zzaws.class, instance);
    }
}
