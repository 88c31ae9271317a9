/*
 * Holds a single new email value, which the type lets be null.
 */
package com.solvira.settings.data.model

data class UpdateEmailRequestDto(val newEmail: String?)
