/*
 * Both constructors hand zzaws's shared default instance to zzqc.
 */
package com.google.android.gms.internal.amapi;

public final class zzawr extends zzqc implements zzrs {
    private zzawr() {
        super(zzaws.zzc());
    }

    public zzawr(zzauv unused) {
        super(zzaws.zzc());
    }
}
