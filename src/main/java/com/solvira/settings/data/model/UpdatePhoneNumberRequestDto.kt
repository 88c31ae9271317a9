/*
 * Holds a single new phone number as a nullable string.
 */
package com.solvira.settings.data.model

data class UpdatePhoneNumberRequestDto(val newPhone: String?)
