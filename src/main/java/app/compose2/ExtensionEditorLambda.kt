/*
 * Exposes two preallocated composable callables, zeroMode and oneMode, each drawing one extension
 * type row with its enabled flag.
 */
package app.compose2

import androidx.compose.runtime.Composable
import app.extensionui.HorizontalDivider
import app.knowledge.KnowledgeExtension

/**
 * The private constructor limits instances to the two companion values.
 */
internal class ExtensionEditorLambda private constructor(
    private val mode: Int
) {
    // both modes render the same content
    @Composable
    operator fun invoke(extensionType: KnowledgeExtension, enabled: Boolean) {
        HorizontalDivider.ExtensionTypeRow(extensionType, enabled)
    }

    companion object {
        val zeroMode = ExtensionEditorLambda(0)
        val oneMode = ExtensionEditorLambda(1)
    }
}
