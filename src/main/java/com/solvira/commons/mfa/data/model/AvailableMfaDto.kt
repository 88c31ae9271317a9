/*
 * Gson maps the upper-case JSON keys onto these nullable fields: SMS as a String, TOTP and U2F as
 * Booleans.
 */
package com.solvira.commons.mfa.data.model

import com.google.gson.annotations.SerializedName

data class AvailableMfaDto(
    @SerializedName("SMSOTP")
    val smsOtp: String?,
    @SerializedName("TOTP")
    val tOtp: Boolean?,
    @SerializedName("U2F_TOKEN")
    val u2fToken: Boolean?
)
