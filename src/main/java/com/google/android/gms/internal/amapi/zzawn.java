/*
 * Both constructors hand zzawo's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawn extends zzqc implements zzrs {
    private zzawn() {
        super(zzawo.zzc());
    }

    public zzawn(zzauv unused) {
        super(zzawo.zzc());
    }
}
