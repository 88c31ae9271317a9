/*
 * Renders the MFA login screen as a two-argument composable lambda. Each call either skips, when
 * the composer allows it, or reads the current value of every captured state holder, casts it and
 * passes it to ComposeSupport.MfaContent together with callbacks bound to viewModel. It then
 * composes an error snackbar and a network error snackbar, whose visibility comes from viewModel
 * flows read through W.d_2.w.
 */
package app.mfa2

import app.ui2.ComposeSupport
import app.mfa.MfaTypeInfo
import app.references.ActionReference
import app.references.ValueActionReference
import app.snackbar.SnackbarComposables
import kotlin.jvm.internal.Lambda

/**
 * The nine W.W_2 holders are read on every call that does not skip. Their values must have the
 * types cast below (DeviceIdBlock, MfaTypeInfo, Boolean or String), or invoke throws
 * ClassCastException.
 */
class LoginScreenContent(
    val uiState: W.W_2<*>,
    val focusOwner: n0.g_2,
    val hostState: app.gauge.D0_2,
    val viewModel: SwitchMfaViewModel,
    val mfaType: W.W_2<*>,
    val mfaSelectionEnabled: W.W_2<*>,
    val mfaCode: W.W_2<*>,
    val refreshEnabled: W.W_2<*>,
    val loading: W.W_2<*>,
    val verifyEnabled: W.W_2<*>,
    val retryVisible: W.W_2<*>,
    val resendVisible: W.W_2<*>
) : Lambda<Unit>(2), (W.l_2, Int) -> Unit {
    override fun invoke(composer: W.l_2, changed: Int) {
        // Skips the content when the composer reports that nothing changed.
        if ((changed and 0xb) == 2 && (composer as W.p_2).z()) {
            (composer as W.p_2).N()
        } else {
            // Every callback is a reference bound to viewModel by name and JVM signature.
            // updateMfaCode is the only one with arity 1, matching its String parameter, and
            // verifyEnabled is also handed to MfaStateCallback.
            ComposeSupport.MfaContent(
                uiState.value as DeviceIdBlock,
                focusOwner,
                hostState,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onRefreshButtonClick", "onRefreshButtonClick()V", 0, 24
                ),
                mfaType.value as MfaTypeInfo,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onSelectMfaType", "onSelectMfaType()V", 0, 25
                ),
                mfaSelectionEnabled.value as Boolean,
                mfaCode.value as String,
                ValueActionReference(
                    1, viewModel, SwitchMfaViewModel::class.java,
                    "updateMfaCode", "updateMfaCode(Ljava/lang/String;)V", 0, 15
                ),
                refreshEnabled.value as Boolean,
                loading.value as Boolean,
                verifyEnabled.value as Boolean,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onVerifyButtonClick", "onVerifyButtonClick()V", 0, 26
                ),
                retryVisible.value as Boolean,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onRetryButtonClick", "onRetryButtonClick()V", 0, 27
                ),
                resendVisible.value as Boolean,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onResendCodeButtonClick", "onResendCodeButtonClick()V", 0, 28
                ),
                MfaStateCallback(verifyEnabled, viewModel, 0),
                composer,
                64,
                0,
            )
            // Both snackbars are composed after MfaContent on every call that does not skip. Each
            // takes its visibility as a Boolean from its own viewModel flow, errorSnackbarVisible
            // or nicErrorSnackbarVisible.
            SnackbarComposables.ErrorSnackbar(
                W.d_2.w(viewModel.errorSnackbarVisible, composer, 8).value as Boolean,
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "dismissSnackbarErrorInDialog", "dismissSnackbarErrorInDialog()V", 0, 29
                ),
                null,
                null,
                composer,
                0,
                12,
            )
            // The dismiss action is a FunctionReferenceAdapter whose switcher 0 decides what
            // invoking it does: it runs the first branch of FunctionReferenceAdapter.invoke on
            // viewModel.
            SnackbarComposables.NetworkErrorSnackbar(
                W.d_2.w(viewModel.nicErrorSnackbarVisible, composer, 8).value as Boolean,
                FunctionReferenceAdapter(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "dismissSnackbarNICErrorInDialog", "dismissSnackbarNICErrorInDialog()V", 0, 0
                ),
                ActionReference(
                    0, viewModel, SwitchMfaViewModel::class.java,
                    "onOpenNetworkSettingsClicked", "onOpenNetworkSettingsClicked()V", 0, 23
                ),
                composer,
                0,
            )
        }
    }
}
