package com.solvira.mdm.data.model.cyvonia

data class MDMCyvoNiaSessionRequestDto(
    val byte: String,
)
