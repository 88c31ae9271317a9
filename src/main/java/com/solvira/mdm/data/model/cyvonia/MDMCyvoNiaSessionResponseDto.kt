package com.solvira.mdm.data.model.cyvonia

data class MDMCyvoNiaSessionResponseDto(
    val user: String?,
    val key: String?,
    val settings: String?,
    val salt: String?,
    val rp: String?,
)
