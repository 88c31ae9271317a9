/*
 * Gson's SerializedName maps each lowercase JSON string to a constant, so the JSON value need not
 * match the constant name.
 */
package com.solvira.knowledge_base.data.model

import com.google.gson.annotations.SerializedName

enum class ExtensionTypeDto {
    @SerializedName("csv")
    CSV,
    @SerializedName("doc")
    DOC,
    @SerializedName("docx")
    DOCX,
    /**
     * The JSON value ninja maps to NINJA_DOC, the only constant whose name differs from its value
     * by more than case.
     */
    @SerializedName("ninja")
    NINJA_DOC,
    @SerializedName("pdf")
    PDF,
    @SerializedName("ppt")
    PPT,
    @SerializedName("pptx")
    PPTX,
    @SerializedName("pps")
    PPS,
    @SerializedName("ppsx")
    PPSX,
    @SerializedName("xls")
    XLS,
    @SerializedName("xlsx")
    XLSX
}
