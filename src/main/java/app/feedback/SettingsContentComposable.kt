/*
 * Defers a call to one of three composable functions until Compose invokes it with a Composer:
 * EmailUtils.settingsContent, itemDetailContent or itemSummaryContent. Each constructor records
 * its variant and spreads its arguments over fourteen untyped slots plus a flag, in an order that
 * differs per constructor. invoke reads the slots back with casts in the matching order. Before
 * the call, the two changed masks captured at construction go through updateChangedFlags, and the
 * changed argument passed to invoke itself is ignored.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions.ActionFunction
import app.callbacks.CallbackFunction
import app.dashboard.itemDetailContent
import app.dashboard.itemSummaryContent
import app.executor2.EmailUtils
import app.items.ItemDetail
import app.items.ItemSummary
import app.layout.ComposableContent
import app.navigation3.NavigationAction
import app.viewmodel.CcActionFunction

// One class serves three composables; the captured values are stored by position and cast back per variant.
internal class SettingsContentComposable : Function2<Composer, Int, Unit> {
    /**
     * Selects the target in invoke. The settings constructor sets 0, the ItemDetail constructor
     * sets 1 and the ItemSummary constructor sets 2.
     */
    private val variant: Int
    /**
     * A slot has no fixed type. For example, secondValue holds a SettingsContent for variant 0, an
     * ActionFunction for variant 1 and a String for variant 2.
     */
    private val firstValue: Any?
    private val secondValue: Any?
    private val thirdValue: Any?
    private val fourthValue: Any?
    private val fifthValue: Any?
    private val sixthValue: Any?
    private val seventhValue: Any?
    private val eighthValue: Any?
    private val ninthValue: Any?
    private val tenthValue: Any?
    private val eleventhValue: Any?
    private val twelfthValue: Any?
    private val flag: Boolean
    /**
     * flag is kept outside the slot numbering, so from here on the slot numbers no longer match
     * parameter positions one to one. In variant 0, thirteenthValue is the fourteenth argument
     * passed on.
     */
    private val thirteenthValue: Any?
    private val fourteenthValue: Any?
    private val changedFlags: Int
    private val changedFlags2: Int

    /**
     * This is the settings-content constructor. Its nullable parameters are stored as given, so a
     * null here reaches EmailUtils.settingsContent as null.
     */
    constructor(
        spacingValues: SpacingValues,
        settingsContent: SettingsContent,
        ccActionFunction: CcActionFunction,
        ccActionFunction2: CcActionFunction,
        ccActionFunction3: CcActionFunction,
        ccActionFunction4: CcActionFunction,
        ccActionFunction5: CcActionFunction,
        ccActionFunction6: CcActionFunction,
        textMapper: LocalizedTextMapper,
        navigateToPage: NavigateToPageLambda,
        ccActionFunction7: CcActionFunction,
        ccActionFunction8: CcActionFunction?,
        flag: Boolean,
        navigationAction: NavigationAction?,
        ccActionFunction9: CcActionFunction?,
        changed: Int,
        changedDefault: Int,
    ) {

        // Branch 0 of invoke casts the slots in exactly this assignment order, so reordering
        // either side breaks the call.
        this.variant = 0

        this.firstValue = spacingValues
        this.secondValue = settingsContent
        this.thirdValue = ccActionFunction
        this.fourthValue = ccActionFunction2
        this.fifthValue = ccActionFunction3
        this.sixthValue = ccActionFunction4
        this.seventhValue = ccActionFunction5
        this.eighthValue = ccActionFunction6
        this.ninthValue = textMapper
        this.tenthValue = navigateToPage
        this.eleventhValue = ccActionFunction7
        this.twelfthValue = ccActionFunction8
        this.flag = flag
        this.thirteenthValue = navigationAction
        this.fourteenthValue = ccActionFunction9
        this.changedFlags = changed
        this.changedFlags2 = changedDefault
    }

    /**
     * This is the ItemSummary constructor. Its variant 2 is handled by the else branch of invoke,
     * which reads the slots in this layout.
     */
    constructor(
        itemSummary: ItemSummary,
        text: String,
        flag: Boolean,
        actionFunction: ActionFunction,
        actionFunction2: ActionFunction,
        callbackFunction: CallbackFunction,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        actionFunction3: ActionFunction,
        actionFunction4: ActionFunction,
        actionFunction5: ActionFunction,
        actionFunction6: ActionFunction,
        callbackFunction2: CallbackFunction,
        callbackFunction3: CallbackFunction,
        composableContent: ComposableContent,
        changed: Int,
        changedDefault: Int,
    ) {

        this.variant = 2

        this.firstValue = itemSummary
        this.secondValue = text
        // flag is set out of slot order here, but invoke passes it third, which matches this
        // parameter list.
        this.flag = flag
        this.thirdValue = actionFunction
        this.fourthValue = actionFunction2
        this.fifthValue = callbackFunction
        this.sixthValue = onFirstClick
        this.seventhValue = onSecondClick
        this.eighthValue = actionFunction3
        this.ninthValue = actionFunction4
        this.tenthValue = actionFunction5
        this.eleventhValue = actionFunction6
        this.twelfthValue = callbackFunction2
        this.thirteenthValue = callbackFunction3
        this.fourteenthValue = composableContent
        this.changedFlags = changed
        this.changedFlags2 = changedDefault
    }

    /**
     * This is the ItemDetail constructor. Its text is the third parameter, whereas the summary
     * constructor takes text second, so the same slots carry different arguments in the two
     * layouts.
     */
    constructor(
        itemDetail: ItemDetail,
        actionFunction: ActionFunction,
        text: String,
        flag: Boolean,
        actionFunction2: ActionFunction,
        actionFunction3: ActionFunction,
        callbackFunction: CallbackFunction,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        actionFunction4: ActionFunction,
        actionFunction5: ActionFunction,
        actionFunction6: ActionFunction,
        actionFunction7: ActionFunction,
        callbackFunction2: CallbackFunction,
        callbackFunction3: CallbackFunction,
        changed: Int,
        changedDefault: Int,
    ) {

        // Branch 1 of invoke depends on this value. Its casts follow the assignments below,
        // starting with ItemDetail in the first slot.
        this.variant = 1

        this.firstValue = itemDetail
        this.secondValue = actionFunction
        this.thirdValue = text
        this.flag = flag
        this.fourthValue = actionFunction2
        this.fifthValue = actionFunction3
        this.sixthValue = callbackFunction
        this.seventhValue = onFirstClick
        this.eighthValue = onSecondClick
        this.ninthValue = actionFunction4
        this.tenthValue = actionFunction5
        this.eleventhValue = actionFunction6
        this.twelfthValue = actionFunction7
        this.thirteenthValue = callbackFunction2
        this.fourteenthValue = callbackFunction3
        this.changedFlags = changed
        this.changedFlags2 = changedDefault
    }

    /**
     * The casts to () -> Unit cannot check the generic return type at runtime, which is why the
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A slot holding the wrong type for its variant fails here, during composition, with
        // ClassCastException, not at construction time.
        when (this.variant) {
            0 -> {
                // The or 1 sets the lowest bit of the stored mask before updateChangedFlags; for
                // example, a stored 0b110 becomes 0b111. The second mask is updated without that
                // bit.
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                val updatedFlags2 = updateChangedFlags(this.changedFlags2)

                EmailUtils.settingsContent(
                    this.firstValue as SpacingValues,
                    this.secondValue as SettingsContent,
                    this.thirdValue as CcActionFunction,
                    this.fourthValue as CcActionFunction,
                    this.fifthValue as CcActionFunction,
                    this.sixthValue as CcActionFunction,
                    this.seventhValue as CcActionFunction,
                    this.eighthValue as CcActionFunction,
                    this.ninthValue as LocalizedTextMapper,
                    this.tenthValue as NavigateToPageLambda,
                    this.eleventhValue as CcActionFunction,
                    this.twelfthValue as CcActionFunction?,
                    this.flag,
                    this.thirteenthValue as NavigationAction?,
                    this.fourteenthValue as CcActionFunction?,
                    composer,
                    updatedFlags,
                    updatedFlags2,
                )
            }
            // The flags are handled as in branch 0; only the target function and the cast order
            // differ.
            1 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                val updatedFlags2 = updateChangedFlags(this.changedFlags2)
                itemDetailContent(
                    this.firstValue as ItemDetail,
                    this.secondValue as ActionFunction,
                    this.thirdValue as String,
                    this.flag,
                    this.fourthValue as ActionFunction,
                    this.fifthValue as ActionFunction,
                    this.sixthValue as CallbackFunction,
                    this.seventhValue as () -> Unit,
                    this.eighthValue as () -> Unit,
                    this.ninthValue as ActionFunction,
                    this.tenthValue as ActionFunction,
                    this.eleventhValue as ActionFunction,
                    this.twelfthValue as ActionFunction,
                    this.thirteenthValue as CallbackFunction,
                    this.fourteenthValue as CallbackFunction,
                    composer,
                    updatedFlags,
                    updatedFlags2,
                )
            }
            else -> {
                // This branch is reached for variant 2 and for any other value. Here the last slot
                // is read as ComposableContent, not as a callback.
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                val updatedFlags2 = updateChangedFlags(this.changedFlags2)

                itemSummaryContent(
                    this.firstValue as ItemSummary,
                    this.secondValue as String,
                    this.flag,
                    this.thirdValue as ActionFunction,
                    this.fourthValue as ActionFunction,
                    this.fifthValue as CallbackFunction,
                    this.sixthValue as () -> Unit,
                    this.seventhValue as () -> Unit,
                    this.eighthValue as ActionFunction,
                    this.ninthValue as ActionFunction,
                    this.tenthValue as ActionFunction,
                    this.eleventhValue as ActionFunction,
                    this.twelfthValue as CallbackFunction,
                    this.thirteenthValue as CallbackFunction,
                    this.fourteenthValue as ComposableContent,
                    composer,
                    updatedFlags,
                    updatedFlags2,
                )
            }
        }
    }
}
