package app.collect

import app.emailupdate.FunctionReferenceAdapter
import app.form.picker.UiCallbackAdapter
import app.navigation3.ModifiedTypeSelector
import app.settings.SettingsScreenHost
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseBottomSheet
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType

// Bottom sheet body: shows the picker matching the open sheet, or nothing for any other sheet.
fun SortAndExtensionSheetContent(
    bottomSheet: KnowledgeBaseBottomSheet,
    sortType: KnowledgeBaseSortType,
    sortTypeState: UiCallbackAdapter,
    extensionTypes: List<Any?>,
    extensionTypeState: FunctionReferenceAdapter,
    extensionSelectedState: UiCallbackAdapter,
    modifiedType: KnowledgeBaseModifiedType,
    modifiedTypeState: UiCallbackAdapter,
): (D.x_2, W.l_2, Int) -> Unit =
    { _, rpComposer, rpInt ->
        val composer = rpComposer as W.p_2
        if ((rpInt and 81) == 16 && composer.z()) {
            composer.N()
        } else {
            when (bottomSheet) {
                is KnowledgeBaseBottomSheet.SortType -> {
                    composer.U(-1860048834)
                    com.google.common.util.concurrent.d_2.E(
                        sortType,
                        sortTypeState,
                        composer,
                        0
                    )
                    composer.q(false)
                }

                is KnowledgeBaseBottomSheet.ExtensionType -> {
                    composer.U(-1860048605)
                    SettingsScreenHost.ExtensionTypeSheetContent(
                        extensionTypes,
                        extensionTypeState,
                        extensionSelectedState,
                        composer,
                        8
                    )
                    composer.q(false)
                }

                is KnowledgeBaseBottomSheet.ModifiedType -> {
                    composer.U(-1860048304)
                    ModifiedTypeSelector(
                        modifiedType,
                        modifiedTypeState,
                        composer,
                        0
                    )
                    composer.q(false)
                }

                else -> {
                    composer.U(-1860048096)
                    composer.q(false)
                }
            }
        }
    }
