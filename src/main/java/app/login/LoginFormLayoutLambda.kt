/*
 * Keeps every argument of one LoginFormLayout call so that Compose can repeat that call with the
 * same values when this group is redrawn. The constructor only stores the values and three changed
 * masks. invoke ignores its own changed argument, rebuilds the masks from the stored ones and
 * forwards everything to VectorRenderer.LoginFormLayout. Unlike LoginFormContent, this class has
 * no kind. The call passes the values in constructor order, with the composer and the three masks
 * last.
 */
package app.login

import D.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dashboard.VectorRenderer
import app.environment.Environment
import app.login.ui.PasswordActionAdapter
import app.navigation3.NavigationAction
import app.note.add.NoteActionReference
import app.feedback.NavigateToPageLambda
import n0.g_2
import y.D0_2

/**
 * Restart lambda for the login form layout composable.
 */
class LoginFormLayoutLambda : Function2<Composer, Int, Unit> {

    private val layoutState: D0_2

    private val config: NavigateToPageLambda

    private val isEnabled: Boolean

    private val onSubmit: NoteActionReference

    private val isLoading: Boolean

    private val environment: Environment

    private val textStyle: NavigationAction

    private val title: String

    private val icon: PasswordActionAdapter

    private val isSelected: Boolean

    private val isExpanded: Boolean

    private val subtitle: String

    private val hint: String

    private val content: ComposableSlot

    private val isCompact: Boolean

    private val isReadOnly: Boolean

    private val onAction: NoteActionReference

    private val focusState: g_2

    private val isRequired: Boolean

    private val trailing: ComposableSlot

    private val isActive: Boolean

    private val leading: ComposableSlot

    private val isHighlighted: Boolean

    private val onChange: NoteActionReference

    private val isFocused: Boolean

    private val startAction: NavigationAction

    private val shape: g0_2

    /**
     * Changed mask for the first parameter group. It is the only mask that gets its lowest bit set
     * in invoke.
     */
    private val changedFlagsA: Int

    /**
     * Second changed mask, passed to updateChangedFlags as stored.
     */
    private val changedFlagsB: Int

    private val changedFlagsC: Int

    /**
     * Many parameters share a type, such as the Boolean flags, the ComposableSlot values and the
     * NoteActionReference values, so a swapped argument still compiles. Keep this order in step
     * with the call in invoke.
     */
    constructor(layoutState: D0_2, config: NavigateToPageLambda, isEnabled: Boolean, onSubmit: NoteActionReference, isLoading: Boolean, environment: Environment, textStyle: NavigationAction, title: String, icon: PasswordActionAdapter, isSelected: Boolean, isExpanded: Boolean, subtitle: String, hint: String, content: ComposableSlot, isCompact: Boolean, isReadOnly: Boolean, onAction: NoteActionReference, focusState: g_2, isRequired: Boolean, trailing: ComposableSlot, isActive: Boolean, leading: ComposableSlot, isHighlighted: Boolean, onChange: NoteActionReference, isFocused: Boolean, startAction: NavigationAction, shape: g0_2, changedFlagsA: Int, changedFlagsB: Int, changedFlagsC: Int) {
        this.layoutState = layoutState
        this.config = config
        this.isEnabled = isEnabled
        this.onSubmit = onSubmit
        this.isLoading = isLoading
        this.environment = environment
        this.textStyle = textStyle
        this.title = title
        this.icon = icon
        this.isSelected = isSelected
        this.isExpanded = isExpanded
        this.subtitle = subtitle
        this.hint = hint
        this.content = content
        this.isCompact = isCompact
        this.isReadOnly = isReadOnly
        this.onAction = onAction
        this.focusState = focusState
        this.isRequired = isRequired
        this.trailing = trailing
        this.isActive = isActive
        this.leading = leading
        this.isHighlighted = isHighlighted
        this.onChange = onChange
        this.isFocused = isFocused
        this.startAction = startAction
        this.shape = shape
        this.changedFlagsA = changedFlagsA
        this.changedFlagsB = changedFlagsB
        this.changedFlagsC = changedFlagsC
    }

    /**
     * The changed argument is not used; only the masks captured at construction decide how the
     * restarted call behaves.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 asks Compose to recompose this group instead of skipping it, so the layout
        // runs again even when the stored mask marked every input unchanged. Masks B and C are
        // only adjusted.
        val flagsA = updateChangedFlags(this.changedFlagsA or 1)
        val flagsB = updateChangedFlags(this.changedFlagsB)
        val flagsC = updateChangedFlags(this.changedFlagsC)
        // The restart recomputes no value: it passes the stored fields as they were captured, then
        // the composer and the three rebuilt masks.
        VectorRenderer.LoginFormLayout(this.layoutState, this.config, this.isEnabled, this.onSubmit, this.isLoading, this.environment, this.textStyle, this.title, this.icon, this.isSelected, this.isExpanded, this.subtitle, this.hint, this.content, this.isCompact, this.isReadOnly, this.onAction, this.focusState, this.isRequired, this.trailing, this.isActive, this.leading, this.isHighlighted, this.onChange, this.isFocused, this.startAction, this.shape, composer, flagsA, flagsB, flagsC)
    }
}
