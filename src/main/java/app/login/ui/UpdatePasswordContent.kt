/*
 * Builds the change-password screen from state holders captured at construction and wires the
 * form's callbacks to members of KnowledgeBaseRepository. On each call it reads every holder's
 * value and casts it to the type the form expects. It then emits the form, an alert dialog tied to
 * snackbarErrorVisible and a bottom action button tied to snackbarNicErrorVisible, in that order.
 * Callbacks are rebuilt on every run as adapters whose kind numbers select the member they forward
 * to. When the skip condition holds, only p_2.N() runs and nothing is emitted.
 */
package app.login.ui

import W.W_2
import W.d_2
import W.l_2
import W.p_2
import adapters.NoArgActionAdapter
import n0.g_2
import app.form.picker.UiCallbackAdapter
import resources.StringResources
import app.ui.compose4.ComposeHelpers
import y.D0_2

class UpdatePasswordContent(
    @JvmField val uiState: W_2,
    @JvmField val focusManager: g_2,
    @JvmField val snackbarHostState: D0_2,
    @JvmField val viewModel: KnowledgeBaseRepository,
    @JvmField val currentPasswordInput: W_2,
    @JvmField val isCurrentPasswordEnabled: W_2,
    @JvmField val isCurrentPasswordVisible: W_2,
    @JvmField val newPasswordInput: W_2,
    @JvmField val isNewPasswordEnabled: W_2,
    @JvmField val isNewPasswordVisible: W_2,
    @JvmField val confirmPasswordInput: W_2,
    @JvmField val isConfirmPasswordEnabled: W_2,
    @JvmField val isConfirmPasswordVisible: W_2,
    @JvmField val isLoading: W_2
) : Function2<l_2, Int, Unit> {
    override fun invoke(p1: l_2, p2: Int) {
        // The body is skipped only when p2 and 0xb equals 2 and z() returns true; for example p2 =
        // 2 gives 2 and defers to z(), while p2 = 3 gives 3 and always runs the body.
        if ((p2 and 0xb) != 2 || !(p1 as p_2).z()) {
            // Each .value cast throws ClassCastException if a holder carries another type. The
            // confirm-visibility callback is a PasswordActionAdapter of kind 0, which writes
            // confirmPasswordVisible, and the other field callbacks are UiCallbackAdapter kinds 25
            // to 29. The fourth argument and the last callback both reference updatePassword, as
            // PasswordCallbackAdapter kinds 0 and 1.
            StringResources.ChangePasswordForm(
                uiState.value as PasswordUiState,
                focusManager,
                snackbarHostState,
                PasswordCallbackAdapter(
                    0, viewModel, KnowledgeBaseRepository::class.java, "updatePassword", "updatePassword()V", 0, 0
                ),
                currentPasswordInput.value as String,
                UiCallbackAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateCurrentPasswordInput",
                    "onUpdateCurrentPasswordInput(Ljava/lang/String;)V", 0, 25
                ),
                isCurrentPasswordEnabled.value as Boolean,
                isCurrentPasswordVisible.value as Boolean,
                UiCallbackAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateCurrentPasswordVisibility",
                    "onUpdateCurrentPasswordVisibility(Z)V", 0, 26
                ),
                newPasswordInput.value as String,
                UiCallbackAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateNewPasswordInput",
                    "onUpdateNewPasswordInput(Ljava/lang/String;)V", 0, 27
                ),
                isNewPasswordEnabled.value as Boolean,
                isNewPasswordVisible.value as Boolean,
                UiCallbackAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateNewPasswordVisibility",
                    "onUpdateNewPasswordVisibility(Z)V", 0, 28
                ),
                confirmPasswordInput.value as String,
                UiCallbackAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateConfirmNewPasswordInput",
                    "onUpdateConfirmNewPasswordInput(Ljava/lang/String;)V", 0, 29
                ),
                isConfirmPasswordEnabled.value as Boolean,
                isConfirmPasswordVisible.value as Boolean,
                PasswordActionAdapter(
                    1, viewModel, KnowledgeBaseRepository::class.java, "onUpdateConfirmPasswordVisibility",
                    "onUpdateConfirmPasswordVisibility(Z)V", 0, 0
                ),
                isLoading.value as Boolean,
                PasswordCallbackAdapter(
                    0, viewModel, KnowledgeBaseRepository::class.java, "updatePassword", "updatePassword()V", 0, 1
                ),
                p1,
                64,
                0,
                0
            )
            // The dialog's first argument is the Boolean obtained through d_2.w from
            // snackbarErrorVisible, its dismiss callback is PasswordCallbackAdapter kind 2, and
            // its text comes from a fixed string resource id.
            ComposeHelpers.AlertDialogContent(
                (d_2.w(viewModel.snackbarErrorVisible, p1, 8).value as Boolean),
                PasswordCallbackAdapter(
                    0, viewModel, KnowledgeBaseRepository::class.java, "dismissSnackbarErrorInDialog",
                    "dismissSnackbarErrorInDialog()V", 0, 2
                ),
                null,
                StringResources.stringResource(p1, 2131821123),
                p1,
                0,
                4
            )
            // Follows the same pattern for snackbarNicErrorVisible, with NoArgActionAdapter kinds
            // 28 and 29 forwarding to the dismiss member and the open-network-settings member.
            ComposeHelpers.BottomActionButton(
                (d_2.w(viewModel.snackbarNicErrorVisible, p1, 8).value as Boolean),
                NoArgActionAdapter(
                    0, viewModel, KnowledgeBaseRepository::class.java, "dismissSnackbarNICErrorInDialog",
                    "dismissSnackbarNICErrorInDialog()V", 0, 28
                ),
                NoArgActionAdapter(
                    0, viewModel, KnowledgeBaseRepository::class.java, "onOpenNetworkSettingsClicked",
                    "onOpenNetworkSettingsClicked()V", 0, 29
                ),
                p1,
                0
            )
        } else {
            (p1 as p_2).N()
        }
    }
}
