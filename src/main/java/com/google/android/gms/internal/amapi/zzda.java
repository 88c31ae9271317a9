/*
 * Builder for zzdb: zza calls zzq, then stores config into the held message through zzdb.zze, and
 * returns itself for chaining.
 */
package com.google.android.gms.internal.amapi;

public final class zzda extends zzqc implements zzrs {
    private zzda() {
        super(zzdb.zzc());
    }

    public zzda(zzcb ignored) {
        super(zzdb.zzc());
    }

    public final zzda zza(zzbm config) {
        zzq();
        zzdb.zze((zzdb) this.zza, config);
        return this;
    }
}
