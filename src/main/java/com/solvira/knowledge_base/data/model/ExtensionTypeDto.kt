package com.solvira.knowledge_base.data.model

import serialization.WireName

enum class ExtensionTypeDto {
    @WireName("csv")
    CSV,
    @WireName("doc")
    DOC,
    @WireName("docx")
    DOCX,
    @WireName("ninja")
    NINJA_DOC,
    @WireName("pdf")
    PDF,
    @WireName("ppt")
    PPT,
    @WireName("pptx")
    PPTX,
    @WireName("pps")
    PPS,
    @WireName("ppsx")
    PPSX,
    @WireName("xls")
    XLS,
    @WireName("xlsx")
    XLSX
}
