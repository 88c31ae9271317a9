/*
 * The first three constants have the same names as AvailableMfaDto's serialized keys, and UNKNOWN
 * is added after them.
 */
package com.solvira.commons.mfa.data.model

enum class MfaTypeDto {
    TOTP,
    SMSOTP,
    U2F_TOKEN,
    UNKNOWN
}
