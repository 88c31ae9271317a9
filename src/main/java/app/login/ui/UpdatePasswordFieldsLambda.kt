/*
 * Stores the arguments of one password-screen call so the call can be replayed, and one class
 * serves two targets. A private primary constructor holds a kind flag. The public constructor
 * taking a focus manager sets kind 0, the one taking a ViewModelActionRef sets kind 1, and both
 * store that value in owner. Callbacks are kept under their shared supertype and cast back in
 * invoke to the adapter types that the chosen target takes. Invoke derives three masks, then calls
 * StringResources.ChangePasswordForm for kind 0 or DeviceNameScreen.PasswordScreen otherwise.
 */
package app.login.ui

import W.d_2
import W.l_2
import devicename.DeviceNameScreen
import n0.g_2
import app.form.picker.UiCallbackAdapter
import app.form.picker.ViewModelActionRef
import resources.StringResources
import y.D0_2

/**
 * owner is typed Any? because it holds a g_2 or a ViewModelActionRef depending on kind; the casts
 * in invoke rely on kind matching the constructor that set it.
 */
class UpdatePasswordFieldsLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val uiState: PasswordUiState, @JvmField val snackbarHostState: D0_2,
    @JvmField val owner: Any?,
    @JvmField val onDismiss: kotlin.jvm.internal.k_2,
    @JvmField val currentPassword: String,
    @JvmField val onCurrentPasswordInput: kotlin.jvm.internal.k_2,
    @JvmField val isCurrentPasswordVisible: Boolean,
    @JvmField val isCurrentPasswordEnabled: Boolean,
    @JvmField val onCurrentPasswordVisibility: kotlin.jvm.internal.k_2,
    @JvmField val newPassword: String,
    @JvmField val onNewPasswordInput: kotlin.jvm.internal.k_2,
    @JvmField val isNewPasswordVisible: Boolean,
    @JvmField val isNewPasswordEnabled: Boolean,
    @JvmField val onNewPasswordVisibility: kotlin.jvm.internal.k_2,
    @JvmField val confirmPassword: String,
    @JvmField val onConfirmPasswordInput: kotlin.jvm.internal.k_2,
    @JvmField val isConfirmPasswordVisible: Boolean,
    @JvmField val isConfirmPasswordEnabled: Boolean,
    @JvmField val onConfirmPasswordVisibility: kotlin.jvm.internal.k_2,
    @JvmField val isLoading: Boolean,
    @JvmField val onUpdatePassword: kotlin.jvm.internal.k_2,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int
) : Function2<l_2, Int, Unit> {

    /**
     * Kind 0 form: focusManager lands in owner after snackbarHostState, matching the primary
     * order, and these callback types are exactly the ones the ChangePasswordForm branch casts
     * back to.
     */
    constructor(
        uiState: PasswordUiState,
        focusManager: g_2,
        snackbarHostState: D0_2,
        onDismiss: PasswordCallbackAdapter,
        currentPassword: String,
        onCurrentPasswordInput: UiCallbackAdapter,
        isCurrentPasswordVisible: Boolean,
        isCurrentPasswordEnabled: Boolean,
        onCurrentPasswordVisibility: UiCallbackAdapter,
        newPassword: String,
        onNewPasswordInput: UiCallbackAdapter,
        isNewPasswordVisible: Boolean,
        isNewPasswordEnabled: Boolean,
        onNewPasswordVisibility: UiCallbackAdapter,
        confirmPassword: String,
        onConfirmPasswordInput: UiCallbackAdapter,
        isConfirmPasswordVisible: Boolean,
        isConfirmPasswordEnabled: Boolean,
        onConfirmPasswordVisibility: PasswordActionAdapter,
        isLoading: Boolean,
        onUpdatePassword: PasswordCallbackAdapter,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) : this(
        0, uiState, snackbarHostState, focusManager, onDismiss, currentPassword, onCurrentPasswordInput,
        isCurrentPasswordVisible, isCurrentPasswordEnabled, onCurrentPasswordVisibility, newPassword,
        onNewPasswordInput, isNewPasswordVisible, isNewPasswordEnabled, onNewPasswordVisibility, confirmPassword,
        onConfirmPasswordInput, isConfirmPasswordVisible, isConfirmPasswordEnabled, onConfirmPasswordVisibility,
        isLoading, onUpdatePassword, changed, changed1, changed2
    )

    /**
     * Kind 1 form: every field callback is a PasswordActionAdapter, matching the casts in the
     * PasswordScreen branch, and owner holds the ViewModelActionRef.
     */
    constructor(
        uiState: PasswordUiState,
        snackbarHostState: D0_2,
        owner: ViewModelActionRef,
        onDismiss: PasswordCallbackAdapter,
        currentPassword: String,
        onCurrentPasswordInput: PasswordActionAdapter,
        isCurrentPasswordVisible: Boolean,
        isCurrentPasswordEnabled: Boolean,
        onCurrentPasswordVisibility: PasswordActionAdapter,
        newPassword: String,
        onNewPasswordInput: PasswordActionAdapter,
        isNewPasswordVisible: Boolean,
        isNewPasswordEnabled: Boolean,
        onNewPasswordVisibility: PasswordActionAdapter,
        confirmPassword: String,
        onConfirmPasswordInput: PasswordActionAdapter,
        isConfirmPasswordVisible: Boolean,
        isConfirmPasswordEnabled: Boolean,
        onConfirmPasswordVisibility: PasswordActionAdapter,
        isLoading: Boolean,
        onUpdatePassword: PasswordCallbackAdapter,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) : this(
        1, uiState, snackbarHostState, owner, onDismiss, currentPassword, onCurrentPasswordInput,
        isCurrentPasswordVisible, isCurrentPasswordEnabled, onCurrentPasswordVisibility, newPassword,
        onNewPasswordInput, isNewPasswordVisible, isNewPasswordEnabled, onNewPasswordVisibility, confirmPassword,
        onConfirmPasswordInput, isConfirmPasswordVisible, isConfirmPasswordEnabled, onConfirmPasswordVisibility,
        isLoading, onUpdatePassword, changed, changed1, changed2
    )

    override fun invoke(p1: l_2, p2: Int) {
        // Only the first mask is ORed with 1 before d_2.a0, so changed = 4 becomes 5, while
        // changed1 and changed2 pass to d_2.a0 as stored; p2 is not used.
        val i = d_2.a0(changed or 0x1)
        val i2 = d_2.a0(this.changed1)
        val i3 = d_2.a0(this.changed2)
        // The public constructors only produce kinds 0 and 1, so the else branch is the kind 1
        // path.
        when (kind) {
            // Arguments go out in stored order, with the composer p1 followed by the three derived
            // masks.
            0 -> StringResources.ChangePasswordForm(
                uiState,
                owner as g_2,
                snackbarHostState,
                onDismiss as PasswordCallbackAdapter,
                currentPassword,
                onCurrentPasswordInput as UiCallbackAdapter,
                isCurrentPasswordVisible,
                isCurrentPasswordEnabled,
                onCurrentPasswordVisibility as UiCallbackAdapter,
                newPassword,
                onNewPasswordInput as UiCallbackAdapter,
                isNewPasswordVisible,
                isNewPasswordEnabled,
                onNewPasswordVisibility as UiCallbackAdapter,
                confirmPassword,
                onConfirmPasswordInput as UiCallbackAdapter,
                isConfirmPasswordVisible,
                isConfirmPasswordEnabled,
                onConfirmPasswordVisibility as PasswordActionAdapter,
                isLoading,
                onUpdatePassword as PasswordCallbackAdapter,
                p1,
                i,
                i2,
                i3
            )

            else -> DeviceNameScreen.PasswordScreen(
                uiState,
                snackbarHostState,
                owner as ViewModelActionRef,
                onDismiss as PasswordCallbackAdapter,
                currentPassword,
                onCurrentPasswordInput as PasswordActionAdapter,
                isCurrentPasswordVisible,
                isCurrentPasswordEnabled,
                onCurrentPasswordVisibility as PasswordActionAdapter,
                newPassword,
                onNewPasswordInput as PasswordActionAdapter,
                isNewPasswordVisible,
                isNewPasswordEnabled,
                onNewPasswordVisibility as PasswordActionAdapter,
                confirmPassword,
                onConfirmPasswordInput as PasswordActionAdapter,
                isConfirmPasswordVisible,
                isConfirmPasswordEnabled,
                onConfirmPasswordVisibility as PasswordActionAdapter,
                isLoading,
                onUpdatePassword as PasswordCallbackAdapter,
                p1,
                i,
                i2,
                i3
            )
        }
    }

}
