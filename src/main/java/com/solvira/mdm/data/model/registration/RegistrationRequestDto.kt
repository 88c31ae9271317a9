/*
 * Groups the registration token with app and device identifiers; only version may be null.
 */
package com.solvira.mdm.data.model.registration

data class RegistrationRequestDto(
    val registrationToken: String,
    val appId: String,
    val version: String?,
    val deviceToken: String,
    val deviceId: String,
)
