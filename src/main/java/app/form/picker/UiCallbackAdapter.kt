/*
 * Turns UI events into state changes on form, cc search, knowledge base, session, name and
 * repository objects. Each instance is a bound function reference whose receiver is the object to
 * change. invoke casts the single argument and the receiver to the types its switchIndex expects,
 * then writes a state value, calls a method or launches a coroutine job on the receiver's scope.
 * Several indices share a body: 7 and 9, 8 and 10, 11, 15 and 20, 13 and 14, and 23 and 24. A
 * receiver or argument of the wrong type for the index throws ClassCastException, and every index
 * returns Unit.
 */
package app.form.picker

import androidx.lifecycle.viewModelScope
import app.ccsearch.CcSearchViewModel
import app.collect.KnowledgeBaseStateHolder
import app.collect.SearchKnowledgeBaseSuspend
import app.emailupdate.EmailUpdateViewModel
import app.fieldvalue.FieldValueSheets
import app.formviewmodel.FieldClickJob
import app.formviewmodel.FieldOptionsSheet
import app.formviewmodel.FieldValueSheet
import app.formviewmodel.FormViewModel
import app.formviewmodel.emitTrue
import app.knowledge.KnowledgeBaseItem
import app.knowledge.ui.SortOrder
import app.knowledge.ui.TicketViewModel
import app.knowledgebase.folder.KnowledgeBaseFolderViewModel
import app.knowledgebase.folder.SortKnowledgeBaseFolderSuspend
import app.knowledgebase.presentation.KnowledgeBaseViewModel
import app.knowledgebase.presentation.SortKnowledgeBaseSuspend
import app.login.ui.KnowledgeBaseRepository
import sessionui.SessionViewModel
import app.state.NameViewModel
import app.ui.compose.CcFormFilter
import galbedor.GalbeDorViewModel
import galbedor.SearchCcJob
import galbedor.ToggleCcItemSelection
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseItemClickHelper
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.ticketing.ticket.presentation.form.cc.model.SelectableCCItem
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import support.ticket.model.TicketCustomField

// Several function references share this class; switchIndex picks which one runs.
class UiCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchIndex: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val field = p1 as TicketCustomField
                val formViewModel = receiver as FormViewModel

                // The branch depends on the ordinal of typeField, so reordering that enum's
                // constants changes which action each field type triggers. Ordinals 2, 5, 6 and
                // any above 7 do nothing.
                when (field.typeField.ordinal) {
                    0 -> {
                        // A null or non-Boolean current value counts as unset and becomes true.
                        // True becomes false and false becomes true, and the copied field goes to
                        // updateField.
                        val current = field.currentValue as? Boolean
                        formViewModel.updateField(
                            field.copy(
                                currentValue = FieldValueSheets.toFieldValue(if (current != null) !current else true)
                            )
                        )
                    }
                    // Ordinal 1 hands the field to a FieldClickJob launched on the form's scope,
                    // so invoke returns before that work finishes.
                    1 -> formViewModel.scope.launch(block = FieldClickJob(formViewModel, field, null))
                    // Ordinals 3 and 4 show a sheet wrapped as FieldOptionsSheet or
                    // FieldValueSheet. Those are the types BottomSheetContent matches to pick
                    // which field sheet to draw.
                    3 -> formViewModel.optionsSheetState.show(FieldOptionsSheet(field), field)
                    4 -> formViewModel.valueSheetState.show(FieldValueSheet(field), field)
                    7 -> {
                        val attachmentHandler = formViewModel.attachmentsState
                        // customField is assigned before the coroutine is launched, so the field
                        // is already stored by the time emitTrue runs.
                        attachmentHandler.customField = field
                        attachmentHandler.scope.launch { emitTrue(attachmentHandler) }
                    }
                }

                return Unit
            }
            1 -> {
                val field = p1 as TicketCustomField
                val viewModel = receiver as FormViewModel
                // Unlike index 0, the field is stored as given, with no branching on its type.
                viewModel.updateField(field)
                return Unit
            }
            2 -> {
                // The filter arrives boxed and is unboxed through Number before CcFormFilter.apply
                // receives it.
                val filter = (p1 as Number).toInt()
                val state = receiver as CcFormFilter
                state.apply(filter)
                return Unit
            }
            3 -> {
                val value = p1 as Boolean
                val state = receiver as FormState
                // Writes straight into FormState's sheetVisible, with no other side effect.
                state.sheetVisible.value = value
                return Unit
            }
            4 -> {
                // Indices 4 and 5 set the TicketViewModel's sort option and page number directly,
                // without launching anything.
                val item = p1 as SortOrder
                val viewModel = receiver as TicketViewModel
                viewModel.sortOptionState.value = item
                return Unit
            }
            5 -> {
                val page = (p1 as Number).toInt()
                val viewModel = receiver as TicketViewModel
                viewModel.pageState.value = page
                return Unit
            }
            6 -> {
                // The query is written as typed. Unlike indices 7 and 9, no coroutine is launched
                // here.
                val text = p1 as String
                val viewModel = receiver as CcSearchViewModel
                viewModel.query.value = text
                return Unit
            }
            7 -> {
                val id = p1 as String
                val viewModel = receiver as GalbeDorViewModel
                // Indices 7 and 9 launch the same SearchCcJob on the view model's scope, so each
                // call starts a new job, and nothing here cancels an earlier one.
                viewModel.viewModelScope.launch(block = SearchCcJob(viewModel, id, null))
                return Unit
            }
            8 -> {
                val item = p1 as SelectableCCItem
                val viewModel = receiver as GalbeDorViewModel
                // Indices 8 and 10 both launch ToggleCcItemSelection with the given item, one job
                // per call.
                viewModel.viewModelScope.launch(block = ToggleCcItemSelection(viewModel, item, null))
                return Unit
            }
            9 -> {
                val text = p1 as String
                val viewModel = receiver as GalbeDorViewModel
                viewModel.viewModelScope.launch(block = SearchCcJob(viewModel, text, null))
                return Unit
            }
            10 -> {
                val item = p1 as SelectableCCItem
                val viewModel = receiver as GalbeDorViewModel
                viewModel.viewModelScope.launch(block = ToggleCcItemSelection(viewModel, item, null))
                return Unit
            }
            11 -> {
                val item = p1 as KnowledgeBaseItem
                val helper = receiver as KnowledgeBaseItemClickHelper
                // Indices 11, 15 and 20 all forward the item to the helper's onClick.
                helper.onClick(item)
                return Unit
            }
            12 -> {
                val sortType = p1 as KnowledgeBaseSortType
                val viewModel = receiver as KnowledgeBaseViewModel
                // Picking the sort type already in effect launches nothing. Only a change starts
                // SortKnowledgeBaseSuspend.
                if (viewModel.sortType.value != sortType) {
                    viewModel.viewModelScope.launch(block = SortKnowledgeBaseSuspend(viewModel, sortType, null))
                }
                return Unit
            }
            13 -> {
                val modifiedType = p1 as String
                val viewModel = receiver as EmailUpdateViewModel
                // Despite the variable name, indices 13 and 14 receive a String and store it in
                // the email state.
                viewModel.email.value = modifiedType
                return Unit
            }
            14 -> {
                val modifiedType = p1 as String
                val viewModel = receiver as EmailUpdateViewModel
                viewModel.email.value = modifiedType
                return Unit
            }
            15 -> {
                val item = p1 as KnowledgeBaseItem
                val helper = receiver as KnowledgeBaseItemClickHelper
                helper.onClick(item)
                return Unit
            }
            16 -> {
                val sortType = p1 as KnowledgeBaseSortType
                val viewModel = receiver as KnowledgeBaseFolderViewModel
                // Same guard as index 12, applied to the folder view model and its own sort job.
                if (viewModel.sortType.value != sortType) {
                    viewModel.viewModelScope.launch(block = SortKnowledgeBaseFolderSuspend(viewModel, sortType, null))
                }
                return Unit
            }
            17 -> {
                val visible = p1 as Boolean
                val viewModel = receiver as SessionViewModel
                viewModel.sessionActiveState.value = visible
                return Unit
            }
            18 -> {
                val type = p1 as KnowledgeBaseModifiedType
                val holder = receiver as KnowledgeBaseStateHolder
                // The check reads modifiedTypeState, while the new value goes into
                // modifiedTypeFlow. The flow is set before clearItems and refresh, so both run
                // after the new type is stored, and an unchanged type skips all three steps.
                if (holder.modifiedTypeState.value != type) {
                    holder.modifiedTypeFlow.set(type)
                    holder.clearItems()
                    holder.refresh()
                }
                return Unit
            }
            19 -> {
                val action = p1 as String
                val holder = receiver as KnowledgeBaseStateHolder
                // Each search string launches its own SearchKnowledgeBaseSuspend on the holder's
                // scope.
                holder.viewModelScope.launch(block = SearchKnowledgeBaseSuspend(holder, action, null))
                return Unit
            }
            20 -> {
                val category = p1 as KnowledgeBaseItem
                val helper = receiver as KnowledgeBaseItemClickHelper
                helper.onClick(category)
                return Unit
            }
            21 -> {
                // parentId holds the KnowledgeBaseSortType argument. The body mirrors index 18,
                // using sortTypeState and sortTypeFlow.
                val parentId = p1 as KnowledgeBaseSortType
                val holder = receiver as KnowledgeBaseStateHolder
                if (holder.sortTypeState.value != parentId) {
                    holder.sortTypeFlow.set(parentId)
                    holder.clearItems()
                    holder.refresh()
                }
                return Unit
            }
            22 -> {
                val result = p1 as List<*>
                val holder = receiver as KnowledgeBaseStateHolder
                // The list is passed to setCategories as received, with untyped elements.
                holder.setCategories(result)
                return Unit
            }
            23 -> {
                val name = p1 as String
                val viewModel = receiver as NameViewModel
                // Indices 23 and 24 both write the text into nameInput.
                viewModel.nameInput.value = name
                return Unit
            }
            24 -> {
                val name = p1 as String
                val viewModel = receiver as NameViewModel
                viewModel.nameInput.value = name
                return Unit
            }
            25 -> {
                val user = p1 as String
                val repository = receiver as KnowledgeBaseRepository
                // Index 25 goes through the repository's onUserChanged method, while 26 to 28 and
                // the fallback write state values directly.
                repository.onUserChanged(user)
                return Unit
            }
            26 -> {
                val isTyping = p1 as Boolean
                val repository = receiver as KnowledgeBaseRepository
                repository.typingState.value = isTyping
                return Unit
            }
            27 -> {
                val message = p1 as String
                val repository = receiver as KnowledgeBaseRepository
                repository.messageState.value = message
                return Unit
            }
            28 -> {
                val isResolved = p1 as Boolean
                val repository = receiver as KnowledgeBaseRepository
                repository.resolvedState.value = isResolved
                return Unit
            }
            else -> {
                // Every index above 28, and any negative one, lands here and writes the String
                // into historyState.
                val history = p1 as String
                val repository = receiver as KnowledgeBaseRepository
                repository.historyState.value = history
                return Unit
            }
        }
    }
}
