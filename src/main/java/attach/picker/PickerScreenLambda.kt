/*
 * Captures one picker screen's state, callbacks, limits and attachments, and on invocation renders
 * them through one of two hosts, TextStyleFactory or SettingsScreenHost, both taking the same
 * argument list in the same order. The changed mask passed by the caller is not used; the two flag
 * words sent along with the composer come from widthPx and heightPx.
 */
package attach.picker

import android.content.Context
import androidx.compose.runtime.Composer
import app.device.dashboard.DashboardCallbackAdapter
import app.device.dashboard.FunctionReferenceAdapter
import app.filedownload.ActionDispatcher
import app.settings.SettingsScreenHost
import app.ui.components.ComposeComponents
import app.ui.compose2.TextStyleFactory
import kotlin.jvm.internal.Lambda

class PickerScreenLambda(
    private val uiState: PickerUiState,
    private val context: Context,
    private val allowCamera: Boolean,
    private val onPickFile: ActionDispatcher,
    private val allowMultiple: Boolean,
    private val onCloseCamera: ActionDispatcher,
    private val onAddAttachment: FunctionReferenceAdapter,
    private val onRefresh: ActionDispatcher,
    private val onLibraryClick: ActionDispatcher,
    private val onCameraClick: ActionDispatcher,
    private val maxItems: Int,
    private val attachments: List<Any>,
    private val onPermissionDenied: DashboardCallbackAdapter,
    private val onRemoveAttachment: FunctionReferenceAdapter,
    private val onRationaleClick: ActionDispatcher,
    private val showRationale: Boolean,
    private val onGenericError: ActionDispatcher,
    private val showErrorDialog: Boolean,
    private val onDismissError: FunctionReferenceAdapter,
    private val onDismissNicError: ActionDispatcher,
    private val widthPx: Int,
    private val heightPx: Int,
    private val switchId: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed is never read, so both hosts receive flags derived only from the stored widthPx and
     * heightPx.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // OR-ing with 1 forces the lowest bit before conversion; e.g. widthPx 6 becomes 7 and
        // widthPx 7 stays 7, while heightPx is converted unchanged.
        val flags = ComposeComponents.updateChangedFlags(widthPx or 1)
        val flags1 = ComposeComponents.updateChangedFlags(heightPx)
        // switchId picks which host renders the picker
        if (switchId != 0) {
            // Any non-zero switchId, including negative values, takes this branch; only exactly 0
            // reaches SettingsScreenHost.
            TextStyleFactory.PickerScreen(
                uiState,
                context,
                allowCamera,
                onPickFile,
                allowMultiple,
                onCloseCamera,
                onAddAttachment,
                onRefresh,
                onLibraryClick,
                onCameraClick,
                maxItems,
                attachments,
                onPermissionDenied,
                onRemoveAttachment,
                onRationaleClick,
                showRationale,
                onGenericError,
                showErrorDialog,
                onDismissError,
                onDismissNicError,
                composer,
                flags,
                flags1,
            )
        } else {
            // Arguments mirror the branch above one for one, so adding or reordering a parameter
            // must be done in both calls or the hosts will receive mismatched values.
            SettingsScreenHost.PickerScreen(
                uiState,
                context,
                allowCamera,
                onPickFile,
                allowMultiple,
                onCloseCamera,
                onAddAttachment,
                onRefresh,
                onLibraryClick,
                onCameraClick,
                maxItems,
                attachments,
                onPermissionDenied,
                onRemoveAttachment,
                onRationaleClick,
                showRationale,
                onGenericError,
                showErrorDialog,
                onDismissError,
                onDismissNicError,
                composer,
                flags,
                flags1,
            )
        }
    }
}
