package com.solvira.knowledge_base.data.model

import serialization.WireName

enum class UploadStatusDto {
    @WireName("success")
    SUCCESS,
    @WireName("error")
    ERROR
}
