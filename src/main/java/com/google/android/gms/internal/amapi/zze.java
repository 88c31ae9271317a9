/*
 * Content observer that, on every change notification, calls set(true) on the object that zzh.zzb
 * returns for its owning zzh.
 */
package com.google.android.gms.internal.amapi;

import android.database.ContentObserver;
import android.os.Handler;

final class zze extends ContentObserver {
    final zzh zza;

    public zze(zzh owner, Handler handler) {
        super(null);
        this.zza = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        zzh.zzb(this.zza).set(true);
    }
}
