/*
 * Both constructors pass zzawy.zzc() to the zzqc superclass.
 */
package com.google.android.gms.internal.amapi;

public final class zzawq extends zzqc implements zzrs {
    private zzawq() {
        super(zzawy.zzc());
    }

    public zzawq(zzauv unused) {
        super(zzawy.zzc());
    }
}
