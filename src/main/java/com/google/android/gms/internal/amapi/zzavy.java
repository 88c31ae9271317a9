/*
 * Holds a growable list of zzavx entries and two booleans whose presence is tracked in bits 1 and
 * 2 of zzf. The static setters change a given instance, and zzf(int, ...) supplies the shared
 * default instance, new instances, zzavs builders and a lazily created parser.
 */
package com.google.android.gms.internal.amapi;

public final class zzavy extends zzqi implements zzrs {
    private static final zzavy zzb;
    private static volatile zzrz zze = null;
    private boolean zzi;
    private zzqn zzg = zzqi.zzN();
    private boolean zzh;
    private int zzf;

    public static zzavy zze() {
        return zzb;
    }

    /**
     * Rejects null through getClass before touching the list. When zzc() on the current list
     * returns false, zzqi.zzO(list) replaces it, so the add always lands in whatever list zzg then
     * holds.
     */
    public static void zzg(zzavy o, zzavx value) {
        value.getClass();
        zzqn list = o.zzg;
        if (!list.zzc()) {
            o.zzg = zzqi.zzO(list);
        }
        o.zzg.add(value);
    }

    public static void zzh(zzavy o, boolean value) {
        o.zzf |= 1;
        o.zzh = value;
    }

    public static void zzi(zzavy o, boolean value) {
        o.zzf |= 2;
        o.zzi = value;
    }

    public static zzavs zzc() {
        return (zzavs) zzb.zzH();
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
                Object[] objects = {"", "", zzavx.class, "", ""};
                return zzqi.zzR(zzb, "", objects);
            case 3:
                return new zzavy();
            case 4:
                return new zzavs(null);
            case 5:
                return zzb;
            case 6:
                // Double-checked locking: the second read inside the lock stops two racing threads
                // from each creating a zzqd.
                zzrz parser = zze;
                if (parser == null) {
                    synchronized (zzavy.class) {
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

    private zzavy() {
    }

    static {
        zzavy instance = new zzavy();
        zzb = instance;
        zzqi.zzU(zzavy.class, instance);
    }
}
