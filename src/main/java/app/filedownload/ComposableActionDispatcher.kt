/*
 * Calls one of six composable functions picked by caseId, passing nine untyped fields, a flag, the
 * composer and a derived changed value. Each case casts the same fields to different types and in
 * a different order. For example, name is a String in most cases but a UiState in case 3, and
 * extra comes before name in cases 2, 4 and the default. Any caseId other than 0 to 4 takes the
 * last call. A field that doesn't match the type its case expects throws at the cast when the
 * dispatcher is invoked.
 */
package app.filedownload

import D.g0_2
import androidx.compose.runtime.Composer
import app.viewmodel.CcActionFunction
import app.attachment.AttachmentData
import app.device.dashboard.DashboardCallbackAdapter
import app.devicelist.DeviceStateContent
import app.download.DownloadSource
import app.flags.FlagHolder
import app.form.picker.UiCallbackAdapter
import app.knowledgebase.entry.KnowledgeBaseEntry
import app.knowledgebase.entry.KnowledgeBaseEntryContent
import app.knowledgebase.list.KnowledgeBaseScreen
import knowledgebase.KnowledgeBaseUiState
import app.emailupdate.AbstractPlaceholder
import app.listing.UiState
import app.login.ui.CallbackReference
import app.login.ui.PasswordActionAdapter
import app.state.StateHolder
import app.statecontent.StateContent
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import n0.g_2
import y.D0_2

/**
 * flag is passed through unchanged, and argCount is used only to build the changed value.
 */
class ComposableActionDispatcher(
    private val caseId: Int,
    private val name: Any?,
    private val flag: Boolean,
    private val argCount: Int,
    private val receiver: Any?,
    private val target: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val extra2: Any?,
    private val extra3: Any?,
    private val extra4: Any?,
) {
    /**
     * Both arguments arrive untyped: composerValue must be a Composer and changedValue a Number,
     * or the casts throw.
     */
    operator fun invoke(composerValue: Any?, changedValue: Any?) {
        val composer = composerValue as Composer
        (changedValue as Number).toInt()
        // argCount gets its lowest bit set before going to W.d_2.a0, so 4 becomes 5 and 5 stays 5.
        // The result is passed as the last argument in every case.
        val changed = W.d_2.a0(argCount or 1)
        when (caseId) {
            0 -> {
                com.google.common.util.concurrent.d_2.k(
                    receiver as AuthTokenBlock,
                    target as DownloadSource,
                    name as String,
                    value as String,
                    extra as String,
                    extra2 as AttachmentData,
                    extra3 as DashboardCallbackAdapter,
                    flag,
                    extra4 as ActionDispatcher,
                    composer,
                    changed,
                )
            }
            1 -> {
                // The cast to () -> Unit checks only that target is a zero-argument function,
                // since function types are erased at runtime.
                KnowledgeBaseEntryContent(
                    receiver as KnowledgeBaseEntry,
                    target as () -> Unit,
                    name as String,
                    flag,
                    value as CcActionFunction,
                    extra as CcActionFunction,
                    extra2 as KnowledgeBaseSortType,
                    extra3 as CcActionFunction,
                    extra4 as UiCallbackAdapter,
                    composer,
                    changed,
                )
            }
            2 -> {
                DeviceStateContent(
                    receiver as AbstractPlaceholder,
                    target as g_2,
                    extra as D0_2,
                    extra2 as CcActionFunction,
                    name as String,
                    value as String,
                    extra3 as UiCallbackAdapter,
                    flag,
                    extra4 as CcActionFunction,
                    composer,
                    changed,
                )
            }
            3 -> {
                KnowledgeBaseScreen(
                    receiver as KnowledgeBaseUiState,
                    target as () -> Unit,
                    flag,
                    name as UiState,
                    value as UiState,
                    extra as KnowledgeBaseSortType,
                    extra2 as UiState,
                    extra3 as UiCallbackAdapter,
                    extra4 as g0_2,
                    composer,
                    changed,
                )
            }
            4 -> {
                // Cases 2, 4 and the default share one argument order (receiver, target, extra,
                // extra2, name, value, extra3, flag, extra4) and differ only in the cast types.
                StateContent(
                    receiver as StateHolder,
                    target as g_2,
                    extra as D0_2,
                    extra2 as UiState,
                    name as String,
                    value as String,
                    extra3 as UiCallbackAdapter,
                    flag,
                    extra4 as UiState,
                    composer,
                    changed,
                )
            }
            else -> {
                // Reached for any caseId outside 0 to 4, including negatives.
                z0.c_2.o(
                    receiver as FlagHolder,
                    target as g_2,
                    extra as D0_2,
                    extra2 as CallbackReference,
                    name as String,
                    value as String,
                    extra3 as PasswordActionAdapter,
                    flag,
                    extra4 as CallbackReference,
                    composer,
                    changed,
                )
            }
        }
    }
}
