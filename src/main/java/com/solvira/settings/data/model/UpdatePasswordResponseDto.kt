/*
 * Holds one nullable result code string for a password update.
 */
package com.solvira.settings.data.model

data class UpdatePasswordResponseDto(val resultCode: String?)
