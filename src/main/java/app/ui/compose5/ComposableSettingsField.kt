/*
 * Composable wrapper that forwards all nine arguments, in order and unchanged, to c_2.m, adding no
 * state or logic.
 */
package app.ui.compose5

import L.Z_2
import androidx.compose.runtime.Composable

@Composable
public fun ComposableSettingsField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    options: Z_2,
    onAction: (String) -> Unit,
    enabled: Boolean,
    maxLines: Int,
    onClick: () -> Unit,
    readOnly: Boolean,
) {
    com.google.common.util.concurrent.c_2.m(value, onValueChange, label, options, onAction, enabled, maxLines, onClick, readOnly)
}
