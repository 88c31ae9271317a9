/*
 * Converts a zzcq into a Command by running it backwards through the zzai.zza converter, casting
 * the result to zzbc and reading the id, times, state and status from it. A null id or time, or a
 * status case of 0, throws NullPointerException.
 */
@file:JvmName("zzv")

package com.google.android.gms.internal.amapi

import builders.MapBuilder
import app.dorlevan.DorleVanCase
import app.dorlevan.DorleVanStatus
import app.dorlevan.Command
import app.dorlevan.CommandBase
import app.dorlevan.PerAppStatus
import app.dorlevan.StatusBase
import commandmodel.StatusNone
import immutable.ReadOnlyMap

import java.time.Instant

fun zzcq.zza(): CommandBase {
    val commandProto = zzai.zza.reverse().convert(this)!! as zzbc

    if (Instant.EPOCH == null) {
        throw NullPointerException("Null createTime")
    }

    // Default empty status for every status case other than the first.
    val statusNone = StatusNone.INSTANCE

    val commandId = commandProto.zzk() ?: throw NullPointerException("Null commandId")
    val createTime = zzw.zza(commandProto.zzj()) ?: throw NullPointerException("Null createTime")
    val completeTime = zzw.zza(commandProto.zzi()) ?: throw NullPointerException("Null completeTime")

    // Ordinals 1 to 3 become 2 to 4 and all others give 1, so ordinal 2 yields 3 and ordinal 0
    // yields 1.
    val state = when (commandProto.zzg().ordinal) {
        1 -> 2
        2 -> 3
        3 -> 4
        else -> 1
    }

    val statusCase = commandProto.zzz()
    if (statusCase == 0) {
        throw NullPointerException()
    }

    val status: StatusBase
    // Case 1 is the only one that reaches the else branch, where the per-app map is built.
    if (statusCase - 1 != 0) {
        status = statusNone
    } else {
        val appResults = commandProto.zzb().zze()
        val packageStatuses = MapBuilder(4)
        for (packageName in appResults.keys) {
            val appResult = appResults[packageName]
            if (appResult != null) {
                // Null results are skipped; ordinals 1 to 4 map to 2 to 5, so ordinal 4 gives 5
                // and ordinal 0 gives 1.
                val statusCode = when (appResult.zzb().ordinal) {
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    else -> 1
                }
                packageStatuses.put(packageName, PerAppStatus(statusCode))
            }
        }
        status = DorleVanCase(DorleVanStatus(ReadOnlyMap.copyOf(packageStatuses.build())))
    }

    return Command(commandId, createTime, completeTime, state, status)
}
