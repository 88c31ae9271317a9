/*
 * Runs one of many fixed UI actions, chosen by actionIndex, against the bound receiver when the
 * reference is invoked with no arguments. Each branch casts the receiver to the type that branch
 * expects. It then does one of four things: sets a state flag, calls a method directly, navigates
 * back, or launches a coroutine object in the view model's scope. The caller must pair each index
 * with a receiver of the matching type, or the cast throws ClassCastException.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import galbedor.GalbeDorViewModel
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import app.emailupdate.EmailUpdateViewModel
import app.emailupdate.EmitTrueSuspendLambda
import form.FormController
import app.knowledgebase.presentation.EmitBottomSheetNoneCoroutine
import app.knowledgebase.presentation.EmitBusyTrueCoroutine
import app.knowledgebase.presentation.InitialLoadCoroutine
import app.knowledgebase.presentation.KnowledgeBaseViewModel
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.launch
import navigation.ScreenNavigator
import app.feedback.EmitTrueContinuation
import app.feedback.LoadCurrentCoroutine
import app.feedback.SetGTrueCoroutine
import app.feedback.SetMTrueCoroutine
import app.feedback.SetOTrueCoroutine
import app.feedback.SettingsViewModel

/**
 * Constructor arguments are passed on to k_2 in a different order from the one received: flags
 * moves to second position, and receiver comes after owner.
 */
class CcActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member of the receiver this reference calls.
    val actionIndex: Int
) : k_2(arity, flags, owner, receiver, name, signature), () -> Unit {
    /**
     * Several indexes share an action. Indexes 4–7, 14 and 16 all navigate back, 15 and 17 both
     * request close, and 23, 24 and 28 all call updateEmail.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                val state = receiver as SelectionFieldState
                val items = state.items
                // With a null item list nothing happens. With a list, isNewItem is set to true
                // only when no item's title equals the current input, and it is never reset to
                // false here. For example, titles ["A","B"] with input "C" sets the flag, while
                // input "A" leaves it as it was.
                if (items != null) {
                    val match = items.firstOrNull { it.title == state.input.value }
                    if (match == null) {
                        state.isNewItem.value = true
                    }
                }
            }
            // Index 1 hides the dialog and index 10 shows it again through the same state.
            1 -> (receiver as SettingsViewModel).isDialogVisible.value = false
            2 -> {
                val viewModel = receiver as SettingsViewModel
                // launch returns at once, and the coroutine body runs later in viewModelScope, so
                // it is cancelled if the view model is cleared first.
                viewModel.viewModelScope.launch(block = EmitTrueContinuation(viewModel, null))
            }
            3 -> (receiver as SettingsViewModel).submit()
            4 -> (receiver as ScreenNavigator).navigateBack()
            5 -> (receiver as ScreenNavigator).navigateBack()
            6 -> (receiver as ScreenNavigator).navigateBack()
            7 -> (receiver as ScreenNavigator).navigateBack()
            8 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = LoadCurrentCoroutine(viewModel, null))
            }
            9 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SetGTrueCoroutine(viewModel, null))
            }
            10 -> (receiver as SettingsViewModel).isDialogVisible.value = true
            11 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SetOTrueCoroutine(viewModel, null))
            }
            12 -> (receiver as SettingsViewModel).isSheetVisible.value = true
            13 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SetMTrueCoroutine(viewModel, null))
            }
            14 -> (receiver as ScreenNavigator).navigateBack()
            15 -> (receiver as GalbeDorViewModel).closeRequested.value = true
            16 -> (receiver as ScreenNavigator).navigateBack()
            17 -> (receiver as GalbeDorViewModel).closeRequested.value = true
            18 -> (receiver as FormController).reset()
            19 -> {
                val viewModel = receiver as KnowledgeBaseViewModel
                viewModel.viewModelScope.launch(block = EmitBusyTrueCoroutine(viewModel, null))
            }
            20 -> {
                val viewModel = receiver as KnowledgeBaseViewModel
                viewModel.viewModelScope.launch(block = InitialLoadCoroutine(viewModel, null))
            }
            21 -> {
                val viewModel = receiver as KnowledgeBaseViewModel
                viewModel.viewModelScope.launch(block = EmitBottomSheetNoneCoroutine(viewModel, null))
            }
            // Unlike the other knowledge-base actions, this selection runs synchronously, without
            // launching a coroutine.
            22 -> (receiver as KnowledgeBaseViewModel).scopedLoader.select(KnowledgeBaseBottomSheet.SortType)
            23 -> (receiver as EmailUpdateViewModel).updateEmail()
            24 -> (receiver as EmailUpdateViewModel).updateEmail()
            25 -> (receiver as EmailUpdateViewModel).isConfirmDialogVisible.value = false
            26 -> (receiver as EmailUpdateViewModel).isErrorDialogVisible.value = false
            27 -> {
                val viewModel = receiver as EmailUpdateViewModel
                viewModel.viewModelScope.launch(block = EmitTrueSuspendLambda(viewModel, null))
            }
            // The else branch also calls updateEmail, so any index outside 0..28 behaves like 28.
            28 -> (receiver as EmailUpdateViewModel).updateEmail()
            else -> (receiver as EmailUpdateViewModel).updateEmail()
        }
    }
}
