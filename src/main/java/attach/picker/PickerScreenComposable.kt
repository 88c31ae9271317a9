/*
 * Builds the full attachment picker screen from a set of MutableState holders and an
 * AttachmentViewModel, then draws two error snackbars after it. On each non-skipped invocation it
 * reads the current state values, wraps view model methods as callback adapters, and passes both
 * into TextStyleFactory.PickerScreen. The snackbars collect errorInDialog and nicErrorInDialog
 * from the view model and get dismiss callbacks bound to it. When the changed mask and the
 * composer allow skipping, nothing is rebuilt or read.
 */
package attach.picker

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.device.dashboard.ContextAction
import app.device.dashboard.DashboardCallbackAdapter
import app.device.dashboard.FunctionReferenceAdapter
import app.filedownload.ActionDispatcher
import app.ui.compose4.ComposeHelpers
import app.ui.components.ComposeComponents
import app.ui.compose2.TextStyleFactory
import kotlin.jvm.internal.Lambda

/**
 * Holds state references rather than values, so each invocation sees whatever value every holder
 * has at the time it runs.
 */
class PickerScreenComposable(
    private val showCameraState: MutableState<Boolean>,
    private val viewModelRef: AttachmentViewModel,
    private val allowCameraState: MutableState<Boolean>,
    private val maxCountState: MutableState<Int>,
    private val itemsState: MutableState<List<Any>>,
    private val permissionState: MutableState<Boolean>,
    private val rationaleState: MutableState<Boolean>,
    private val contextRef: Context,
    private val uiState: MutableState<PickerUiState>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p2 is the changed mask tested against 11; all other inputs come from the captured fields.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (p2 and 11 != 2 || !p1.skipping) {
            // The body runs when (p2 and 11) differs from 2 or the composer is not skipping; e.g.
            // p2 = 6 gives 6 and 11 = 2, so a skipping composer jumps to the group end, while p2 =
            // 3 gives 3 and always renders.
            val uiStateValue = uiState.value
            val booleanValue = showCameraState.value
            // Every adapter here is created anew on each non-skipped call; method names and
            // signatures are plain strings, so renaming a view model method means updating both
            // strings by hand.
            val onCloseFilePickerApp = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onCloseFilePickerApp",
                "onCloseFilePickerApp()V",
                0,
                14,
            )
            val booleanValue2 = allowCameraState.value
            val onCloseCameraApp = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onCloseCameraApp",
                "onCloseCameraApp()V",
                0,
                15,
            )
            val onPictureTaken = FunctionReferenceAdapter(
                1, viewModelRef,
                AttachmentViewModel::class.java,
                "onPictureTaken",
                "onPictureTaken(Landroid/net/Uri;)V",
                0,
                21,
            )
            val onRefreshClicked = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onRefreshClicked",
                "onRefreshClicked()V",
                0,
                16,
            )
            val onViewLibraryButtonClick = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onViewLibraryButtonClick",
                "onViewLibraryButtonClick()V",
                0,
                17,
            )
            val onCameraButtonClick = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onCameraButtonClick",
                "onCameraButtonClick()V",
                0,
                18,
            )
            val intValue = maxCountState.value
            val value = itemsState.value
            // addAttachmentAtIndex takes an index and a Uri, the only two-argument method bound
            // here, and is built with DashboardCallbackAdapter instead of the one-argument
            // FunctionReferenceAdapter.
            val addAttachmentAtIndex = DashboardCallbackAdapter(
                2, viewModelRef,
                AttachmentViewModel::class.java,
                "addAttachmentAtIndex",
                "addAttachmentAtIndex(ILandroid/net/Uri;)V",
                0,
                5,
            )
            val removeAttachmentAtIndex = FunctionReferenceAdapter(
                1, viewModelRef,
                AttachmentViewModel::class.java,
                "removeAttachmentAtIndex",
                "removeAttachmentAtIndex(I)V",
                0,
                22,
            )
            val onPermissionNotAllowed = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onPermissionNotAllowed",
                "onPermissionNotAllowed()V",
                0,
                19,
            )
            val booleanValue4 = permissionState.value
            val onPermissionRationaleDialogButtonClick = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onPermissionRationaleDialogButtonClick",
                "onPermissionRationaleDialogButtonClick()V",
                0,
                10,
            )
            // onAttachItemsClick is built before rationaleState is read but passed after it;
            // argument position, not construction order, decides which parameter of PickerScreen
            // receives it.
            val onAttachItemsClick = FunctionReferenceAdapter(
                1, viewModelRef,
                AttachmentViewModel::class.java,
                "onAttachItemsClick",
                "onAttachItemsClick(Ljava/util/List;)V",
                0,
                20,
            )
            val booleanValue5 = rationaleState.value
            val onGenericErrorOccurred1 = ActionDispatcher(
                0, viewModelRef,
                AttachmentViewModel::class.java,
                "onGenericErrorOccurred",
                "onGenericErrorOccurred()V",
                0,
                11,
            )
            // The composer comes after all picker arguments, followed by two flag words both fixed
            // at 64.
            TextStyleFactory.PickerScreen(
                uiStateValue, contextRef, booleanValue, onCloseFilePickerApp, booleanValue2,
                onCloseCameraApp, onPictureTaken, onRefreshClicked, onViewLibraryButtonClick, onCameraButtonClick,
                intValue, value, addAttachmentAtIndex, removeAttachmentAtIndex, onPermissionNotAllowed,
                booleanValue4, onPermissionRationaleDialogButtonClick, booleanValue5, onAttachItemsClick,
                onGenericErrorOccurred1,
                p1, 64, 64,
            )
            // collectAsState reads errorInDialog as state, so a new value recomposes this lambda
            // and updates the snackbar; its dismiss callback is bound to
            // dismissSnackbarErrorInDialog.
            ComposeHelpers.ErrorSnackbar(
                ComposeComponents.collectAsState(viewModelRef.errorInDialog, p1, 8).value,
                ActionDispatcher(
                    0,
                    viewModelRef,
                    AttachmentViewModel::class.java,
                    "dismissSnackbarErrorInDialog",
                    "dismissSnackbarErrorInDialog()V",
                    0,
                    12,
                ),
                null,
                null,
                p1,
                0,
                12,
            )
            val booleanValue6 =
                ComposeComponents.collectAsState(viewModelRef.nicErrorInDialog, p1, 8).value
            // Unlike the generic snackbar, the NIC snackbar also receives a ContextAction built
            // from contextRef.
            ComposeHelpers.NicErrorSnackbar(
                booleanValue6,
                ActionDispatcher(
                    0,
                    viewModelRef,
                    AttachmentViewModel::class.java,
                    "dismissSnackbarNICErrorInDialog",
                    "dismissSnackbarNICErrorInDialog()V",
                    0,
                    13,
                ),
                ContextAction(contextRef, 2),
                p1,
                0,
            )
        } else {
            // Skipping keeps the previously emitted picker and snackbars without rebuilding any
            // adapter or reading any state.
            p1.skipToGroupEnd()
        }
    }
}
