/*
 * Bundles an MFA info reply: result code, login token, DTO type, and the available options and
 * configuration.
 */
package app.mfa

import com.solvira.commons.mfa.data.model.MfaTypeDto

data class MfaInfoRequested(
    val resultCode: String,
    val loginToken: String,
    val mfaType: MfaTypeDto,
    val availableMfa:AvailableMfa,
    val mfaConfiguration:MfaConfiguration
    )
