/*
 * Composable wrapper that passes all nine arguments unchanged and in the same order to
 * OptionField, adding no state or logic.
 */
package app.ui.compose5

import L.Z_2
import androidx.compose.runtime.Composable
import fields.OptionField

@Composable
public fun ComposableOptionFieldContent(
    onClick: () -> Unit,
    title: String,
    value: String,
    placeholder: String,
    options: Z_2,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    maxLines: Int,
    onAction: (String) -> Unit,
) {
    OptionField(onClick, title, value, placeholder, options, onValueChange, enabled, maxLines, onAction)
}
