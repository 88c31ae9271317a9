/*
 * Field-less class answering zzf(int, ...) with byte 1, null, a zzR result from a null array, new
 * instances, zzawn builders, the shared default, or a once-built parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzawo extends zzqi implements zzrs {
    private static final zzawo zzb;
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
                return new zzawo();
            case 4:
                return new zzawn(null);
            case 5:
                return zzb;
            case 6:
                // Without the re-read inside the lock, two threads seeing null could each create
                // and store a different zzqd.
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzawo.class) {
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

    private zzawo() {
    }

    static {
        zzawo instance = new zzawo();
        zzb = instance;
        zzqi.zzU(zzawo.class, instance);
    }

    /**
     * Same object as selector 6 of zzf.
     */
    public static zzawo zzc() {
        return zzb;
    }
}
