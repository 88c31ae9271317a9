/*
 * Implements five composable bodies behind one two-argument invoke, selected by tag, using seven
 * untyped slots whose meaning depends on the tag. Tag 0 emits a full-width column node by hand,
 * wraps an optional drag handle in a box with merged semantics, and then runs the sheet content.
 * Tags 1, 2 and 3 show an input dialog for an email, name or phone-number view model, followed by
 * its error and network-error snackbars. Any other tag hosts the dashboard navigation graph. Slots
 * are cast on every call, so a slot holding the wrong type throws at composition time, and every
 * tag returns Unit.
 */
package app.flow2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.animation.ProgressAnimation
import app.compose.helpers.ComposeOutlines
import app.dashboard.DashboardHandler
import app.dashboard.config.DashboardConfig
import app.dashboard.model.DashboardModel
import app.emailupdate.ActionReference
import app.emailupdate.EmailUpdateState
import app.emailupdate.EmailUpdateViewModel
import app.flags.actions.SettingsState
import app.flags.actions.SettingsViewModel
import app.form.picker.UiCallbackAdapter
import app.layout.lambdas.CapturingLambda
import app.login.ui.CallbackReference
import app.login.ui.PasswordActionAdapter
import app.navigation.controller.AppNavController
import app.navigation.host.NavHosts
import app.navigation3.NavigationAction
import app.state.NameState
import app.state.NameViewModel
import app.ui.compose4.ComposeHelpers
import app.ui.email.EmailUpdateDialogs
import app.ui.focus.FocusHandle
import app.ui.keyboard.KeyboardHandle
import app.ui.lambdas.LayerLambda
import app.ui.phone.PhoneNumberDialogs
import app.ui.screens.ScreenComposables
import app.ui.snackbar.DialogSnackbars
import app.ui.text.TextResources
import app.viewmodel.CcActionFunction
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Slots are stored as Any? and cast per tag, several of them to generic function types without
 * checks. The primary constructor leaves it to the caller to place each value in the slot its tag
 * reads.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val tag: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds a tag 0 instance with a swap: dragHandle goes into second and progress into third,
     * which is where tag 0 reads them. The parameter order here therefore differs from the slot
     * order.
     */
    constructor(
        insets: Function2<Any?, Any?, Any?>?,
        progress: ProgressAnimation?,
        dragHandle: Function2<Any?, Any?, Any?>?,
        sheetState: BottomSheetState?,
        onDismiss: Function0<Any?>?,
        scope: CoroutineScope?,
        content: ComposableLambda?
    ) : this(insets, dragHandle, progress, sheetState, onDismiss, scope, content, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (tag) {
        0 -> { // sheet column with optional drag handle
            val composer = p1 as Composer
            // Only the two low bits are tested: p2 = 2 skips when the composer allows it, while 0,
            // 1 or 3 compose the body.
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val fillModifier = modifier.fillMaxWidth(1.0f)
                // first is invoked as a composable with change flags 0 and must return
                // WindowInsets. It runs on every composition of this body.
                val insetsModifier = fillModifier.windowInsetsPadding(
                    (first as Function2<Any?, Any?, Any?>).invoke(composer, 0) as WindowInsets
                )
                val progress = third as ProgressAnimation?
                val progressChanged = composer.changedInstance(progress)
                // The layer block is remembered and rebuilt only when the progress instance
                // changes or nothing has been stored yet. With the same progress, the
                // graphicsLayer modifier keeps the same lambda across recompositions.
                var layerBlock = composer.rememberedValue()
                if (progressChanged || layerBlock == Composer.Empty) {
                    layerBlock = LayerLambda(progress, 19)
                    composer.updateRememberedValue(layerBlock)
                }
                val layerModifier = insetsModifier.graphicsLayer(layerBlock as Function1<GraphicsLayerScope, Unit>)
                // The column's measure policy, key hash, composition locals and materialized
                // modifier are all read before startReusableNode, because they describe the node
                // about to be created or reused.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(layerModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Each setter below writes its value to the node opened just above, before any
                // child is emitted.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeHelpers.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposeHelpers.setNodeValue(setLocals, composer, columnLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written on insert, or when the value remembered at
                // this slot differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeHelpers.setNodeValue(setModifier, composer, columnModifier)
                val columnScope = ColumnScopeInstance
                // The drag-handle part sits in its own replaceable group. Having or lacking a
                // handle changes only this group's contents, while the content call after the
                // group keeps its position either way.
                composer.startReplaceableGroup(-1636564008)
                val dragHandle = second as Function2<Any?, Any?, Any?>?
                if (dragHandle != null) {
                    // The three labels are fetched on each composition and handed to the semantics
                    // block. CapturingLambda receives them in the order second, third, first.
                    val firstLabel = ScreenComposables.getString(composer, 2131820788)
                    val secondLabel = ScreenComposables.getString(composer, 2131820789)
                    val thirdLabel = ScreenComposables.getString(composer, 2131820791)
                    val handleModifier = columnScope.align(modifier, Alignment.CenterHorizontally)
                    // The change checks below are joined with or rather than ||. Every changed
                    // call therefore runs on each pass, and the composer records all six values
                    // even after one has already reported a change.
                    val sheetState = fourth as BottomSheetState?
                    val stateChanged = composer.changed(sheetState) or composer.changed(secondLabel)
                    val onDismiss = fifth as Function0<Any?>?
                    val dismissChanged = stateChanged or composer.changed(onDismiss) or composer.changed(thirdLabel)
                    val scope = sixth as CoroutineScope?
                    val anyChanged = dismissChanged or composer.changedInstance(scope) or composer.changed(firstLabel)
                    var semanticsBlock = composer.rememberedValue()
                    if (anyChanged || semanticsBlock == Composer.Empty) {
                        // The block is rebuilt when sheetState, any label, onDismiss or scope
                        // changes, or when nothing has been remembered yet. The trailing 2 is
                        // passed to CapturingLambda as is.
                        semanticsBlock = CapturingLambda(sheetState, secondLabel, thirdLabel, firstLabel, onDismiss, scope, 2)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // true is mergeDescendants, so the box and the handle inside it form one
                    // semantics node carrying the block's properties.
                    val semanticsModifier = handleModifier.semantics(
                        true,
                        semanticsBlock as Function1<SemanticsPropertyReceiver, Unit>
                    )
                    // The box node is emitted the same way as the column and nested inside it. Its
                    // endNode below must run before the column's endNode.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(semanticsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.setNodeValue(setMeasurePolicy, composer, boxPolicy)
                    ComposeHelpers.setNodeValue(setLocals, composer, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(setModifier, composer, boxModifier)
                    // The drag handle is composed inside the box with change flags 0.
                    dragHandle.invoke(composer, 0)
                    composer.endNode()
                }
                // After this group closes, seventh runs inside the column, receiving
                // ColumnScopeInstance as its scope and 6 as its change value.
                composer.endReplaceableGroup()
                (seventh as ComposableLambda).invoke(columnScope, composer, 6)
                // Closes the column node opened by the first startReusableNode.
                composer.endNode()
            }
            Unit
        }
        1 -> { // EmailUpdateViewModel
            val composer = p1 as Composer
            // Tags 1 to 4 test with the mask 0xb: p2 = 2 permits a skip, while p2 = 10 gives 10
            // and p2 = 3 gives 3, so the body recomposes.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tag 1 slot layout: first the dialog state, second focus, third keyboard, fourth
                // the view model, fifth the title, sixth the input text state, seventh the
                // validity state. Tag 3 uses the same layout.
                val state = (first as State<*>).value as EmailUpdateState?
                val viewModel = fourth as EmailUpdateViewModel
                // Each wrapper is built from the view model, its class, a method name and its JVM
                // signature. updateEmail gets two separate instances, one passed as the main
                // action and one as the final action of emailUpdateDialog. The input callback
                // passes 1 as its first argument where the others pass 0, matching its one-String
                // signature.
                val updateEmail = CcActionFunction(0, viewModel, EmailUpdateViewModel::class.java, "updateEmail", "updateEmail()V", 0, 23)
                val input = (sixth as State<*>).value as String?
                val onInput = UiCallbackAdapter(1, viewModel, EmailUpdateViewModel::class.java, "onUpdateEmailInput", "onUpdateEmailInput(Ljava/lang/String;)V", 0, 13)
                // Reading these State values inside the body subscribes it to them, so a change in
                // dialog state, input or validity recomposes it.
                val isValid = (seventh as State<*>).value as Boolean
                val updateEmailOnDone = CcActionFunction(0, viewModel, EmailUpdateViewModel::class.java, "updateEmail", "updateEmail()V", 0, 24)
                val title = fifth as String?
                EmailUpdateDialogs.emailUpdateDialog(
                    state,
                    second as FocusHandle?,
                    third as KeyboardHandle?,
                    updateEmail,
                    title,
                    input,
                    onInput,
                    isValid,
                    updateEmailOnDone,
                    composer,
                    64
                )
                // The error flags are collected from the view model on every composition and cast
                // to Boolean, so those streams must carry Boolean values.
                val errorVisible = ComposeHelpers.collectAsState(viewModel.snackbarError, composer, 8).value as Boolean
                val errorText = TextResources.stringResource(composer, 2131821117)
                // Both snackbars are composed after the dialog each time the body runs. Each one
                // reads its own visibility flag, so either can show independently of the other.
                DialogSnackbars.errorSnackbar(
                    errorVisible,
                    CcActionFunction(0, viewModel, EmailUpdateViewModel::class.java, "dismissSnackbarErrorInDialog", "dismissSnackbarErrorInDialog()V", 0, 25),
                    null,
                    errorText,
                    composer,
                    0,
                    4
                )
                DialogSnackbars.networkErrorSnackbar(
                    ComposeHelpers.collectAsState(viewModel.networkError, composer, 8).value as Boolean,
                    CcActionFunction(0, viewModel, EmailUpdateViewModel::class.java, "dismissSnackbarNICErrorInDialog", "dismissSnackbarNICErrorInDialog()V", 0, 26),
                    CcActionFunction(0, viewModel, EmailUpdateViewModel::class.java, "onOpenNetworkSettingsClicked", "onOpenNetworkSettingsClicked()V", 0, 27),
                    composer,
                    0
                )
            }
            Unit
        }
        2 -> { // NameViewModel
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tag 2 uses a different slot layout from tags 1 and 3: first the state, second
                // the view model, third input, fourth validity, fifth focus, sixth keyboard,
                // seventh title. An instance built with the tag 1 layout fails at these casts.
                val state = (first as State<*>).value as NameState?
                val viewModel = second as NameViewModel
                // The wrappers here are ActionReference instances. As in tag 1, updateName gets
                // two distinct instances, one for the action and one for the on-done action.
                val updateName = ActionReference(0, viewModel, NameViewModel::class.java, "updateName", "updateName()V", 0, 17)
                val input = (third as State<*>).value as String?
                val isValid = (fourth as State<*>).value as Boolean
                val onInput = UiCallbackAdapter(1, viewModel, NameViewModel::class.java, "onUpdateNameInput", "onUpdateNameInput(Ljava/lang/String;)V", 0, 23)
                val updateNameOnDone = ActionReference(0, viewModel, NameViewModel::class.java, "updateName", "updateName()V", 0, 18)
                val title = seventh as String?
                ScreenComposables.nameUpdateDialog(
                    state,
                    fifth as FocusHandle?,
                    sixth as KeyboardHandle?,
                    updateName,
                    title,
                    input,
                    onInput,
                    isValid,
                    updateNameOnDone,
                    composer,
                    64
                )
                val errorVisible = ComposeHelpers.collectAsState(viewModel.snackbarError, composer, 8).value as Boolean
                // Tags 2 and 3 pass the same string id here, while tag 1 passes a different one.
                val errorText = TextResources.stringResource(composer, 2131821121)
                DialogSnackbars.errorSnackbar(
                    errorVisible,
                    ActionReference(0, viewModel, NameViewModel::class.java, "dismissSnackbarErrorInDialog", "dismissSnackbarErrorInDialog()V", 0, 19),
                    null,
                    errorText,
                    composer,
                    0,
                    4
                )
                DialogSnackbars.networkErrorSnackbar(
                    ComposeHelpers.collectAsState(viewModel.networkError, composer, 8).value as Boolean,
                    ActionReference(0, viewModel, NameViewModel::class.java, "dismissSnackbarNICErrorInDialog", "dismissSnackbarNICErrorInDialog()V", 0, 20),
                    ActionReference(0, viewModel, NameViewModel::class.java, "onOpenNetworkSettingsClicked", "onOpenNetworkSettingsClicked()V", 0, 21),
                    composer,
                    0
                )
            }
            Unit
        }
        3 -> { // SettingsViewModel
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tag 3 follows the tag 1 slot layout, with a SettingsViewModel in fourth. Its
                // wrappers are CallbackReference for the no-argument methods and
                // PasswordActionAdapter for the input callback.
                val state = (first as State<*>).value as SettingsState?
                val viewModel = fourth as SettingsViewModel
                val updatePhoneNumber = CallbackReference(0, viewModel, SettingsViewModel::class.java, "updatePhoneNumber", "updatePhoneNumber()V", 0, 7)
                val input = (sixth as State<*>).value as String?
                val onInput = PasswordActionAdapter(1, viewModel, SettingsViewModel::class.java, "onUpdatePhoneNumberInput", "onUpdatePhoneNumberInput(Ljava/lang/String;)V", 0, 7)
                val isValid = (seventh as State<*>).value as Boolean
                val updatePhoneNumberOnDone = CallbackReference(0, viewModel, SettingsViewModel::class.java, "updatePhoneNumber", "updatePhoneNumber()V", 0, 8)
                val title = fifth as String?
                PhoneNumberDialogs.phoneNumberDialog(
                    state,
                    second as FocusHandle?,
                    third as KeyboardHandle?,
                    updatePhoneNumber,
                    title,
                    input,
                    onInput,
                    isValid,
                    updatePhoneNumberOnDone,
                    composer,
                    64
                )
                // As in the other dialog tags, a non-Boolean value from snackbarError or
                // networkError throws at this cast.
                val errorVisible = ComposeHelpers.collectAsState(viewModel.snackbarError, composer, 8).value as Boolean
                val errorText = TextResources.stringResource(composer, 2131821121)
                DialogSnackbars.errorSnackbar(
                    errorVisible,
                    CallbackReference(0, viewModel, SettingsViewModel::class.java, "dismissSnackbarErrorInDialog", "dismissSnackbarErrorInDialog()V", 0, 9),
                    null,
                    errorText,
                    composer,
                    0,
                    4
                )
                DialogSnackbars.networkErrorSnackbar(
                    ComposeHelpers.collectAsState(viewModel.networkError, composer, 8).value as Boolean,
                    CallbackReference(0, viewModel, SettingsViewModel::class.java, "dismissSnackbarNICErrorInDialog", "dismissSnackbarNICErrorInDialog()V", 0, 10),
                    CallbackReference(0, viewModel, SettingsViewModel::class.java, "onOpenNetworkSettingsClicked", "onOpenNetworkSettingsClicked()V", 0, 11),
                    composer,
                    0
                )
            }
            Unit
        }
        else -> { // dashboard navigation host
            val composer = p1 as Composer
            // This branch runs for tag 4 and for any tag not matched above.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // first must be a non-null Modifier and second a non-null PaddingValues. If either
                // is null, this line throws before the navigation host is set up.
                val paddedModifier = (first as Modifier?)!!.padding(second as PaddingValues)
                // The host starts at dashboard_screen under the dashboard_graph route. A new
                // CapturingLambda with tag 3 is built on every composition, capturing the
                // controller, padding, config, handler, navigation action and model in that order.
                val handler = fifth as DashboardHandler?
                val navigationAction = sixth as NavigationAction?
                val model = seventh as DashboardModel?
                val navController = third as AppNavController?
                val paddingValues = second as PaddingValues?
                val config = fourth as DashboardConfig?
                NavHosts.navHost(
                    navController,
                    "dashboard_screen",
                    paddedModifier,
                    null,
                    "dashboard_graph",
                    null,
                    null,
                    null,
                    null,
                    null,
                    CapturingLambda(navController, paddingValues, config, handler, navigationAction, model, 3),
                    composer,
                    8,
                    0
                )
            }
            Unit
        }
    }
}
