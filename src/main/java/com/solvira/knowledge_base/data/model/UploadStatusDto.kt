/*
 * Gson maps the JSON strings success and error onto these two constants.
 */
package com.solvira.knowledge_base.data.model

import com.google.gson.annotations.SerializedName

enum class UploadStatusDto {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("error")
    ERROR
}
