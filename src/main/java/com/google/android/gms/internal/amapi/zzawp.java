/*
 * Same layout as zzawh: two int-and-Object pairs whose ints start at 0, three further ints, and no
 * setters here. zzf(int, ...) returns the default instance, new objects, zzawi builders and a
 * lazily created parser. For selector 3 it hands zzR an array that includes zzayp.zza(),
 * zzaxl.zzb() and the zzawm, zzawo and zzawk classes.
 */
package com.google.android.gms.internal.amapi;

public final class zzawp extends zzqi implements zzrs {
    private static final zzawp zzb;
    private static volatile zzrz zze = null;
    private Object zzh;
    private int zzg = 0;
    private Object zzj;
    private int zzi = 0;
    private int zzl;
    private int zzk;
    private int zzf;

    public static zzawp zzc() {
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
                Object[] objects = {"", "", "", "", "", "", zzayp.zza(), "", zzaxl.zzb(), zzawm.class, zzawo.class, zzawk.class};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzawp();
            case 4:
                return new zzawi(null);
            case 5:
                return zzb;
            case 6:
                // The parser is made once under the zzawp class lock; the volatile write lets
                // later callers return it without locking.
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzawp.class) {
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

    private zzawp() {
    }

    static {
        zzawp instance = new zzawp();
        zzb = instance;
        zzqi.zzU(zzawp.class, instance);
    }
}
