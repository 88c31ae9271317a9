/*
 * Captures the arguments of one DeviceNameScreen.PasswordFields call so that the call can be
 * replayed with a new composer. Each invoke passes every stored field unchanged, plus the composer
 * p1, and ignores p2. The first changed mask is ORed with 1 before going through d_2.a0, so 6
 * becomes 7, while changed1 goes to d_2.a0 as stored.
 */
package app.login.ui

import W.d_2
import W.l_2
import devicename.DeviceNameScreen
import y.D0_2

class UpdatePasswordDialogLambda(
    @JvmField val snackbarHostState: D0_2,
    @JvmField val errorMessage: String,
    @JvmField val onDismissError: PasswordActionAdapter,
    @JvmField val isCurrentPasswordError: Boolean,
    @JvmField val isCurrentPasswordEnabled: Boolean,
    @JvmField val onCurrentPasswordInput: PasswordActionAdapter,
    @JvmField val newPasswordError: String,
    @JvmField val onNewPasswordInput: PasswordActionAdapter,
    @JvmField val isNewPasswordEnabled: Boolean,
    @JvmField val isNewPasswordVisible: Boolean,
    @JvmField val onNewPasswordVisibility: PasswordActionAdapter,
    @JvmField val confirmPasswordError: String,
    @JvmField val onConfirmPasswordInput: PasswordActionAdapter,
    @JvmField val isConfirmPasswordEnabled: Boolean,
    @JvmField val isConfirmPasswordVisible: Boolean,
    @JvmField val onConfirmPasswordVisibility: PasswordActionAdapter,
    @JvmField val onUpdatePassword: PasswordCallbackAdapter,
    @JvmField val isLoading: Boolean,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Function2<l_2, Int, Unit> {
    /**
     * The fields are fixed at construction, so every replay repeats the same callbacks and values,
     * and only p1 differs between calls.
     */
    override fun invoke(p1: l_2, p2: Int) {
        DeviceNameScreen.PasswordFields(
            snackbarHostState,
            errorMessage,
            onDismissError,
            isCurrentPasswordError,
            isCurrentPasswordEnabled,
            onCurrentPasswordInput,
            newPasswordError,
            onNewPasswordInput,
            isNewPasswordEnabled,
            isNewPasswordVisible,
            onNewPasswordVisibility,
            confirmPasswordError,
            onConfirmPasswordInput,
            isConfirmPasswordEnabled,
            isConfirmPasswordVisible,
            onConfirmPasswordVisibility,
            onUpdatePassword,
            isLoading,
            p1,
            d_2.a0(changed or 0x1),
            d_2.a0(changed1)
        )
    }
}
