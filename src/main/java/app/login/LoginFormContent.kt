/*
 * Holds every argument of one login form call so that Compose can run the call again when this
 * group must be redrawn. invoke ignores its own changed argument and rebuilds three changed masks
 * from the stored ones. It then passes every stored value except kind, in one fixed order, to one
 * of three VectorRenderer functions. kind picks the function; nothing else differs between the
 * three calls.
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
 * Restart lambda shared by three login form composables; [kind] picks which one is called.
 */
class LoginFormContent : Function2<Composer, Int, Unit> {

    private val formState: LoginFormState

    private val focusState: g_2

    private val environment: Environment

    private val title: String

    private val icon: PasswordActionAdapter

    private val subtitle: String

    /**
     * content, trailing and leading share one type, so swapping them in a constructor call
     * compiles without any error. The same holds for the many Boolean flags.
     */
    private val content: ComposableSlot

    private val isSelected: Boolean

    private val isExpanded: Boolean

    private val isCompact: Boolean

    private val hint: String

    private val isReadOnly: Boolean

    private val isRequired: Boolean

    private val isActive: Boolean

    private val isHighlighted: Boolean

    private val isFocused: Boolean

    /**
     * Chooses the call made in invoke: 0 calls LoginForm, 1 calls LoginFormBody, and any other
     * value calls LoginFormSection.
     */
    private val kind: Int

    private val layoutState: D0_2

    private val config: NavigateToPageLambda

    private val isEnabled: Boolean

    private val onSubmit: NoteActionReference

    private val onDismiss: NoteActionReference

    private val isLoading: Boolean

    private val textStyle: NavigationAction

    private val trailing: ComposableSlot

    private val leading: ComposableSlot

    private val onAction: NoteActionReference

    private val onChange: NoteActionReference

    private val shape: g0_2

    private val startAction: NavigationAction

    /**
     * Changed mask for the first group of parameters. It is the only mask that invoke gets its
     * lowest bit set before it is passed on.
     */
    private val changedFlagsA: Int

    /**
     * Second changed mask. It goes through updateChangedFlags as stored.
     */
    private val changedFlagsB: Int

    /**
     * Third changed mask, handled the same way as changedFlagsB.
     */
    private val changedFlagsC: Int

    /**
     * Takes kind as its last argument, so this one constructor can build a lambda for any of the
     * three targets. Every field is a val and must be assigned here.
     */
    constructor(formState: LoginFormState, layoutState: D0_2, config: NavigateToPageLambda, isEnabled: Boolean, onSubmit: NoteActionReference, onDismiss: NoteActionReference, isLoading: Boolean, environment: Environment, textStyle: NavigationAction, title: String, icon: PasswordActionAdapter, isSelected: Boolean, subtitle: String, content: ComposableSlot, isExpanded: Boolean, isCompact: Boolean, isReadOnly: Boolean, hint: String, isRequired: Boolean, onAction: NoteActionReference, focusState: g_2, trailing: ComposableSlot, isActive: Boolean, leading: ComposableSlot, onChange: NoteActionReference, isHighlighted: Boolean, isFocused: Boolean, startAction: NavigationAction, shape: g0_2, changedFlagsA: Int, changedFlagsB: Int, changedFlagsC: Int, kind: Int) {
        this.kind = kind
        this.formState = formState
        this.layoutState = layoutState
        this.config = config
        this.isEnabled = isEnabled
        this.onSubmit = onSubmit
        this.onDismiss = onDismiss
        this.isLoading = isLoading
        this.environment = environment
        this.textStyle = textStyle
        this.title = title
        this.icon = icon
        this.isSelected = isSelected
        this.subtitle = subtitle
        this.content = content
        this.isExpanded = isExpanded
        this.isCompact = isCompact
        this.isReadOnly = isReadOnly
        this.hint = hint
        this.isRequired = isRequired
        this.onAction = onAction
        this.focusState = focusState
        this.trailing = trailing
        this.isActive = isActive
        this.leading = leading
        this.onChange = onChange
        this.isHighlighted = isHighlighted
        this.isFocused = isFocused
        this.startAction = startAction
        this.shape = shape
        this.changedFlagsA = changedFlagsA
        this.changedFlagsB = changedFlagsB
        this.changedFlagsC = changedFlagsC
    }

    /**
     * Assigns the same fields from a different parameter order and fixes kind to 1, so the result
     * always calls LoginFormBody. Callers must match arguments by position. For example,
     * focusState is third here but 21st in the other constructor, and config is 23rd here but
     * third there.
     */
    constructor(formState: LoginFormState, layoutState: D0_2, focusState: g_2, isEnabled: Boolean, onSubmit: NoteActionReference, onDismiss: NoteActionReference, isLoading: Boolean, environment: Environment, textStyle: NavigationAction, title: String, icon: PasswordActionAdapter, subtitle: String, content: ComposableSlot, isSelected: Boolean, isExpanded: Boolean, trailing: ComposableSlot, isCompact: Boolean, hint: String, isReadOnly: Boolean, leading: ComposableSlot, isRequired: Boolean, onAction: NoteActionReference, config: NavigateToPageLambda, isActive: Boolean, onChange: NoteActionReference, isHighlighted: Boolean, isFocused: Boolean, startAction: NavigationAction, shape: g0_2, changedFlagsA: Int, changedFlagsB: Int, changedFlagsC: Int) {
        this.kind = 1
        this.formState = formState
        this.layoutState = layoutState
        this.focusState = focusState
        this.isEnabled = isEnabled
        this.onSubmit = onSubmit
        this.onDismiss = onDismiss
        this.isLoading = isLoading
        this.environment = environment
        this.textStyle = textStyle
        this.title = title
        this.icon = icon
        this.subtitle = subtitle
        this.content = content
        this.isSelected = isSelected
        this.isExpanded = isExpanded
        this.trailing = trailing
        this.isCompact = isCompact
        this.hint = hint
        this.isReadOnly = isReadOnly
        this.leading = leading
        this.isRequired = isRequired
        this.onAction = onAction
        this.config = config
        this.isActive = isActive
        this.onChange = onChange
        this.isHighlighted = isHighlighted
        this.isFocused = isFocused
        this.startAction = startAction
        this.shape = shape
        this.changedFlagsA = changedFlagsA
        this.changedFlagsB = changedFlagsB
        this.changedFlagsC = changedFlagsC
    }

    /**
     * The incoming changed value is never read. The masks captured at construction are used
     * instead, so a restart replays the original call with the same arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // "or 1" sets the lowest bit of the first mask, which Compose reads as forcing
                // this group to recompose rather than skip. updateChangedFlags then adjusts each
                // mask for the restarted call. For example, a stored mask of 0b0110 becomes 0b0111
                // before that adjustment.
                val updateChangedFlags = updateChangedFlags(this.changedFlagsA or 1)
                val updateChangedFlags2 = updateChangedFlags(this.changedFlagsB)
                val updateChangedFlags3 = updateChangedFlags(this.changedFlagsC)
                // The composer goes in as the eighth argument, after the three masks, shape,
                // environment, textStyle and startAction, not at the end. The other branches use
                // the same order.
                VectorRenderer.LoginForm(updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.shape, this.environment, this.textStyle, this.startAction, composer, this.config, this.icon, this.title, this.subtitle, this.hint, this.focusState, this.onSubmit, this.onDismiss, this.onAction, this.onChange, this.layoutState, this.content, this.trailing, this.leading, this.formState, this.isEnabled, this.isLoading, this.isSelected, this.isExpanded, this.isCompact, this.isReadOnly, this.isRequired, this.isActive, this.isHighlighted, this.isFocused)
            }
            1 -> {
                val updateChangedFlags4 = updateChangedFlags(this.changedFlagsA or 1)
                val updateChangedFlags5 = updateChangedFlags(this.changedFlagsB)
                val updateChangedFlags6 = updateChangedFlags(this.changedFlagsC)
                // Same masks and argument list as the LoginForm branch; only the called function
                // differs.
                VectorRenderer.LoginFormBody(updateChangedFlags4, updateChangedFlags5, updateChangedFlags6, this.shape, this.environment, this.textStyle, this.startAction, composer, this.config, this.icon, this.title, this.subtitle, this.hint, this.focusState, this.onSubmit, this.onDismiss, this.onAction, this.onChange, this.layoutState, this.content, this.trailing, this.leading, this.formState, this.isEnabled, this.isLoading, this.isSelected, this.isExpanded, this.isCompact, this.isReadOnly, this.isRequired, this.isActive, this.isHighlighted, this.isFocused)
            }
            else -> {
                val updateChangedFlags7 = updateChangedFlags(this.changedFlagsA or 1)
                val updateChangedFlags8 = updateChangedFlags(this.changedFlagsB)
                val updateChangedFlags9 = updateChangedFlags(this.changedFlagsC)
                // Reached for kind 2 and for any other value besides 0 and 1, including negative
                // values.
                VectorRenderer.LoginFormSection(updateChangedFlags7, updateChangedFlags8, updateChangedFlags9, this.shape, this.environment, this.textStyle, this.startAction, composer, this.config, this.icon, this.title, this.subtitle, this.hint, this.focusState, this.onSubmit, this.onDismiss, this.onAction, this.onChange, this.layoutState, this.content, this.trailing, this.leading, this.formState, this.isEnabled, this.isLoading, this.isSelected, this.isExpanded, this.isCompact, this.isReadOnly, this.isRequired, this.isActive, this.isHighlighted, this.isFocused)
            }
        }
    }
}
