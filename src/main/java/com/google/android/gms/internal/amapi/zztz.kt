/*
 * Decodes a base64 token, parses the bytes with zzug.zzg and returns zzud.zze applied to the
 * parsed value's zzc(). An IllegalArgumentException, zzqq or GeneralSecurityException is rethrown
 * as zzty with a matching message and the original cause.
 */
@file:JvmName("zztz")

package com.google.android.gms.internal.amapi

import java.security.GeneralSecurityException

import encoding.Base64Codec

@Throws(zzty::class)
fun zza(
    migrationTokenValue: String,
    registry: zznz
): zzud {
    try {
        val byteArray = Base64Codec.decoder.decode(migrationTokenValue)
        val signedMigrationToken = zzug.zzg(byteArray)
        return zzud.zze(signedMigrationToken.zzc())
    } catch (exception: IllegalArgumentException) {
        throw zzty("Error while parsing base64", exception)
    } catch (exception: zzqq) {
        throw zzty("Error while decoding proto", exception)
    } catch (exception: GeneralSecurityException) {
        throw zzty("Signature mismatch", exception)
    }
}
