/*
 * Captures the arguments of EmailUtils.settingsPanel and replays that call whenever Compose
 * invokes this with a Composer. Only one changed mask is stored. It gets its lowest bit set and
 * goes through updateChangedFlags, while the changed value passed to invoke is ignored.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.executor2.EmailUtils
import app.layout.ComposableContent
import app.navhost.NavHostReference
import app.navhost.NavigationLambda
import app.navigation3.NavigationAction
import app.bravazo.BravaZoViewModel

internal class SettingsPanelComposable(
    private val panelState: NavHostReference,
    private val isExpanded: Boolean?,
    private val titleSlot: NavigationLambda?,
    private val contentSlot: NavigationLambda?,
    private val actionSlot: NavigationLambda?,
    private val leadingSlot: NavigationAction?,
    private val trailingSlot: NavigationAction?,
    private val scrollState: BravaZoViewModel?,
    private val navigator: BravaZoViewModel,
    private val dispatcher: ComposableContent,
    private val changedFlags: Int,
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The result is recomputed from the stored mask on every invoke, so repeated calls pass
        // identical flags.
        val updatedFlags = updateChangedFlags(changedFlags or 1)

        EmailUtils.settingsPanel(
            panelState,
            isExpanded,
            titleSlot,
            contentSlot,
            actionSlot,
            leadingSlot,
            trailingSlot,
            scrollState,
            navigator,
            dispatcher,
            composer,
            updatedFlags,
        )
    }


}
