/*
 * Both constructors hand zzawe's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawd extends zzqc implements zzrs {
    private zzawd() {
        super(zzawe.zzc());
    }

    public zzawd(zzauv unused) {
        super(zzawe.zzc());
    }
}
