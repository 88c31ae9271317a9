/*
 * Stores every argument of a StreamingScreens.screen call so it can be replayed later as a
 * two-argument lambda. When invoked with a composer, it recomputes the three stored changed masks
 * and forwards all stored fields, in order, together with that composer.
 */
package app.streaming

import app.compose.layout.InnerPadding
import app.device.dashboard.FunctionReferenceAdapter
import app.environment.Environment
import app.graphics.VectorIcon
import app.navigation.NavigationLambda
import app.screens.StreamingScreens
import app.scroll.ScrollState
import app.source.SourceInfo
import app.ui.compose.ComposeUtils
import app.ui.compose.Composer
import app.ui.compose4.ActionRef
import kotlin.jvm.internal.Lambda

/**
 * Fields map one-to-one, in declaration order, onto screen's parameters; changedA, changedB and
 * changedC are masks captured alongside them.
 */
class ContentWrapper(
    @JvmField val scope: InnerPadding,
    @JvmField val layoutState: ScreenState,
    @JvmField val density: ScrollState,
    @JvmField val modifierSource: VectorIcon,
    @JvmField val shapeSource: SourceInfo,
    @JvmField val enabled: Boolean,
    @JvmField val colors: Environment,
    @JvmField val navigator: NavigationLambda,
    @JvmField val label: String,
    @JvmField val appearance: FunctionReferenceAdapter,
    @JvmField val pressed: Boolean,
    @JvmField val onClick: Boolean,
    @JvmField val onLongClick: ActionRef,
    @JvmField val disabledIcon: ActionRef,
    @JvmField val optionA: Boolean,
    @JvmField val optionB: Boolean,
    @JvmField val optionC: Boolean,
    @JvmField val optionD: Boolean,
    @JvmField val optionE: Boolean,
    @JvmField val secondaryAppearance: FunctionReferenceAdapter,
    @JvmField val extraAction: ActionRef,
    @JvmField val changedA: Int,
    @JvmField val changedB: Int,
    @JvmField val changedC: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is not used; every mask comes from the stored fields.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only changedA gets bit 0 set before updateChangedFlags, so changedA = 4 becomes 5, while
        // changedB and changedC go in unaltered.
        val i = ComposeUtils.updateChangedFlags(changedA or 1)
        val j = ComposeUtils.updateChangedFlags(changedB)
        val k = ComposeUtils.updateChangedFlags(changedC)
        StreamingScreens.screen(
            scope, layoutState, density, modifierSource, shapeSource, enabled, colors, navigator, label,
            appearance, pressed, onClick, onLongClick, disabledIcon, optionA, optionB, optionC, optionD, optionE,
            secondaryAppearance, extraAction, composer, i, j, k
        )
    }
}
