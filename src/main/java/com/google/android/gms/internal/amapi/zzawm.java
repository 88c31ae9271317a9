/*
 * Has no instance fields. zzf(int, ...) yields the shared default, new instances, zzawl builders
 * or a lazily built parser, and gives zzR a null array for selector 3.
 */
package com.google.android.gms.internal.amapi;

public final class zzawm extends zzqi implements zzrs {
    private static final zzawm zzb;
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
                return new zzawm();
            case 4:
                return new zzawl(null);
            case 5:
                return zzb;
            case 6:
                zzrz parser = zze;
                // The local copy of the volatile field is checked twice, the second time under the
                // zzawm class lock, so only one zzqd is ever stored.
                if (parser == null) {
                    synchronized (zzawm.class) {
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

    private zzawm() {
    }

    static {
        zzawm instance = new zzawm();
        zzb = instance;
        zzqi.zzU(zzawm.class, instance);
    }

    /**
     * Returns the instance the static block created.
     */
    public static zzawm zzc() {
        return zzb;
    }
}
