/*
 * Handles each zzb call by launching a zzt task, built from this instance, the command and the
 * observer, on a scope made from the given dispatcher, so zzb returns without waiting for it. The
 * static zza hands out the private listener.
 */
package com.google.android.gms.internal.amapi

import commandapi.CommandListener
import coroutines.Dispatcher
import coroutines.Scope
import coroutines.ScopeBuilders

class zzu(
    commandListener: CommandListener,
    coroutineDispatcher: Dispatcher
) : zzbs() {

    private val zza: CommandListener = commandListener

    private val zzb: Scope =
        ScopeBuilders.scopeOf(coroutineDispatcher)

    override fun zzb(command: zzcq, responseObserver: zzaua) {
        val task = zzt(this, command, responseObserver, null)
        ScopeBuilders.launch(zzb, null, 0, task, 3)
    }

    companion object {
        @JvmStatic
        fun zza(zzu1: zzu): CommandListener {
            return zzu1.zza
        }
    }
}
