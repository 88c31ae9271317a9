/*
 * Draws an error-body label as a composable function object: unless the composer may skip, it
 * shows a BrandedLabel built from a drawable and the mdm_status_invalid_abstract_error_body
 * string, both resolved through the same composer.
 */
package app.mdm

import E2.StringResources
import W.l_2
import W.p_2
import app.dashboard.BrandedLabel
import app.ui.compose4.ComposeHelpers
import kotlin.jvm.functions.Function2
import z0.ColorDefaults

object ErrorScreenComposable : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as p_2).z()) {
            composer.N()
        } else {
            // The image color filter, modifier and shadow are null and textAlpha is 0f, and both
            // changed arguments are fixed constants rather than derived from this call's changed
            // value.
            BrandedLabel(
                image = ComposeHelpers.painterResource(
                    id = R.drawable.na,
                    composer = composer,
                    frameIndex = 0
                ),
                text = StringResources.stringResource(
                    composer = composer,
                    id = R.string.mdm_status_invalid_abstract_error_body
                ),
                textColor = ColorDefaults.defaultColor(),
                imageColorFilter = null,
                modifier = null,
                textAlpha = 0f,
                shadow = null,
                composer = composer,
                changed = 392,
                changed1 = 120
            )
        }
    }
}
