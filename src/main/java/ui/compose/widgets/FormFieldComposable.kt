/*
 * Holds every argument of one formField call, plus its change and default masks, and replays that
 * call when invoked with a Composer. Values are forwarded in declared order, with the Composer
 * inserted after typography.
 */
package ui.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.formField

/**
 * The fields with short-named types are only passed through and are never read here.
 */
private class FormFieldComposable(
    private val text: String,
    private val onClick: ((String) -> Unit)?,
    private val modifier: Modifier,
    private val textAlign: Q0.J_2?,
    private val contentDescription: String,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val enabled: Boolean,
    private val supportingText: String?,
    private val placeholder: String?,
    private val textStyle: W0.J_2?,
    private val shape: L.Z_2?,
    private val colors: L.Y_2?,
    private val checked: Boolean,
    private val maxLines: Int,
    private val typography: S.u2_2?,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Before the call, the first change mask gets its lowest bit set, and both change masks go
        // through updateChangedFlags; defaultFlags is forwarded as it is.
        formField(
            text,
            onClick,
            modifier,
            textAlign,
            contentDescription,
            leadingIcon,
            trailingIcon,
            enabled,
            supportingText,
            placeholder,
            textStyle,
            shape,
            colors,
            checked,
            maxLines,
            typography,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
