/*
 * Field-less class whose zzf(int, ...) returns byte 1, null, a zzR result built with a null array,
 * new instances, zzawf builders, the shared default, or a parser created once, depending on the
 * selector.
 */
package com.google.android.gms.internal.amapi;

public final class zzawg extends zzqi implements zzrs {
    private static final zzawg zzb;
    private static volatile zzrz zze = null;

    @Override // com.google.android.gms.internal.amapi.zzqi
    public final Object zzf(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zzqi.zzR(zzb, "", null);
            case 3:
                return new zzawg();
            case 4:
                return new zzawf(null);
            case 5:
                return zzb;
            case 6:
                // Fast path reads the volatile field without locking; only a null result takes the
                // zzawg class lock and checks again before creating a zzqd.
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzawg.class) {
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

    private zzawg() {
    }

    static {
        zzawg instance = new zzawg();
        zzb = instance;
        zzqi.zzU(zzawg.class, instance);
    }

    /**
     * Same shared instance that the static block stored in zzb.
     */
    public static zzawg zzc() {
        return zzb;
    }
}
