package com.solvira.knowledge_base.navigation

import extensions.ExtensionType

/**
 * Navigation argument carrying a list of [ExtensionType] values.
 */
data class ExtensionTypeListArg(
    val list: List<ExtensionType>?
)
