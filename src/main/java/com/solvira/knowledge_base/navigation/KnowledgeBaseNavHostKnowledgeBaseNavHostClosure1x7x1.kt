/*
 * Pops one back-stack entry by casting its receiver to NavHostController and calling navigateUp.
 */
package com.solvira.knowledge_base.navigation

import androidx.navigation.NavHostController

internal class KnowledgeBaseNavHostKnowledgeBaseNavHostClosure1x7x1(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as NavHostController).navigateUp()
    }
}
