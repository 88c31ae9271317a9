/*
 * Holds the state for switching between multi-factor methods. loadConfiguration fills in the user
 * data, the list of configured methods and the current selection, and the derived flows then
 * decide which options and whether the code field are shown. User actions either emit one-shot
 * events on shared flows for the screen to collect, or launch SwitchMfaRunner in viewModelScope to
 * carry out the switch. requestMfaCode is left to subclasses: the U2F path stores the key's
 * credential before calling it, and MfaCodeAutoSubmit sets DO_REQUEST_WITH_MFA_CODE first. The
 * six-character code limit is enforced in updateMfaCode and mirrored by mfaCodeValid.
 */
package app.mfa2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flows.toStateFlow
import app.mfa.MfaConfiguration
import app.mfa.MfaTypeInfo
import app.mfa.MfaType
import app.retry.Logger
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.snackbar.SnackbarManager
import app.passkey.RequestParser
import app.mfa.MfaSwitchUseCase

abstract class SwitchMfaViewModel(
    val switchMfaUseCase: MfaSwitchUseCase,
    val publicKeyCredentialRequestHelper: RequestParser,
    val snackbarManager: SnackbarManager,
    val loggingUseCase: Logger,

    ) : ViewModel() {

    /**
     * Starts at InitialUiState. Because it is typed Any, handleMfaEvent can replace it with the
     * received block as a whole.
     */
    val uiState = MutableStateFlow<Any>(InitialUiState)
    val uiStateFlow = uiState.asStateFlow()
    /**
     * A default MutableSharedFlow has no replay or buffer, so an event emitted while no collector
     * is active is lost. While collectors are active, emit suspends until each of them has taken
     * the event.
     */
    val requestEvents = MutableSharedFlow<Unit>()
    val requestEventsFlow = requestEvents
    /**
     * Stays null until loadConfiguration sets it to the catalog entry of the configured method.
     * The option flows and the code-field flow below are all derived from it.
     */
    val selectedMfaItem = MutableStateFlow<MfaTypeInfo?>(null)
    val selectedMfaItemFlow = selectedMfaItem

    /**
     * Holds the parsed request options for a hardware key. It is null unless the loaded
     * configuration has a hardware key.
     */
    var mfaSetup: PublicKeyCredentialRequestOptions? = null
    var smsFourLastDigitsOrNull: String? = null
    var userEmailOrNull: String? = null
    var isSwitching: Boolean = false

    /**
     * Each flow compares the selection with catalog entries by equality, and the initial values
     * apply until the first mapped value arrives. For example, selecting sms makes showSmsOption
     * false, showAppOption true, showU2fOption false and showSubmitOption true.
     */
    val showSmsOption = selectedMfaItemFlow.map { it != MfaTypeInfoCatalog.sms }.toStateFlow(viewModelScope, true)
    val showAppOption = selectedMfaItemFlow.map { it != MfaTypeInfoCatalog.app }.toStateFlow(viewModelScope, true)
    val showU2fOption = selectedMfaItemFlow.map { it == MfaTypeInfoCatalog.u2f }.toStateFlow(viewModelScope, false)
    val showSubmitOption = selectedMfaItemFlow.map { it != null && it != MfaTypeInfoCatalog.u2f }.toStateFlow(viewModelScope, false)

    var userEmail: String? = null
    var token: String? = null
    var userPhone: String? = null
    var mfaConfiguration: MfaConfiguration? = null
    var mfaType: MfaType? = null

    /**
     * Typed Any. loadConfiguration stores a list of MfaTypeInfo here in the fixed order SMS, app,
     * hardware key, keeping only the methods that are configured.
     */
    var availableMfaTypes: Any? = emptyList<MfaTypeInfo>()

    /** The security key's answer, kept for the request that sends it. */
    var credentialId: String? = null
    var credentialType: String? = null
    var u2fAuthenticatorAssertionResponse: AuthenticatorAssertionResponse? = null

    var mfaTypeState = SwitchMfaAction.SWITCH_MFA
    val mfaCodeState = MutableStateFlow("")
    val mfaCodeStateFlow = mfaCodeState
    /**
     * True exactly when the code has six characters: "12345" gives false and "123456" gives true.
     * updateMfaCode never stores anything longer.
     */
    val mfaCodeValid = mfaCodeStateFlow.map { it.length == 6 }.toStateFlow(viewModelScope, false)
    val mfaCodeError = MutableStateFlow(false)
    val mfaCodeErrorFlow = mfaCodeError
    val codeInputEvents = MutableSharedFlow<Unit>()
    val codeInputEventsFlow = codeInputEvents
    /**
     * True only when a method is selected and mfaTypeState is DO_REQUEST_WITH_MFA_CODE at the
     * moment selectedMfaItem emits. mfaTypeState itself is not observed.
     */
    val showCodeInput = selectedMfaItemFlow
        .map { it != null && mfaTypeState == SwitchMfaAction.DO_REQUEST_WITH_MFA_CODE }
        .toStateFlow(viewModelScope, false)
    val smsRequested = MutableStateFlow(false)
    val smsRequestedFlow = smsRequested
    val appRequested = MutableStateFlow(false)
    val appRequestedFlow = appRequested
    val u2fEvents = MutableSharedFlow<Unit>()
    val u2fEventsFlow = u2fEvents
    val enabledEvents = MutableSharedFlow<Boolean>()
    val flagEvents = MutableSharedFlow<Boolean>()
    val inputEvents = MutableSharedFlow<MfaInputEvent>()

    abstract fun requestMfaCode()

    /**
     * Replaces the whole UI state with the block; it is not merged with the previous value.
     */
    fun handleMfaEvent(event: DeviceIdBlock) {
        uiState.value = event
    }

    fun onOpenNetworkSettingsClicked() {
        viewModelScope.launch {
            emitFlag()
        }
    }

    fun startMfaSwitch() {
        viewModelScope.launch {
            requestEvents.emit(Unit)
        }
    }

    /**
     * Clears the code and the error flag synchronously, then launches the codeInputEvents emission
     * that tells the input to reset.
     */
    fun resetMfaCode() {
        updateMfaCode("")
        viewModelScope.launch {
            codeInputEvents.emit(Unit)
        }
    }

    fun requestU2fSignature() {
        viewModelScope.launch {
            u2fEvents.emit(Unit)
        }
    }


    /** Keeps the security key's signed answer and sends it. */
    fun updateU2fAuthenticatorResponse(id: String, type: String, response: AuthenticatorAssertionResponse) {
        credentialId = id
        credentialType = type
        u2fAuthenticatorAssertionResponse = response
        // The three credential fields are assigned before requestMfaCode runs, so its
        // implementation sees this response rather than one from an earlier attempt.
        requestMfaCode()
    }

    /**
     * Logs the exception text under the MFA tag and shows a snackbar from a string resource id.
     * Credential fields from earlier attempts are left as they are.
     */
    fun handleU2fError(exception: Exception) {
        loggingUseCase.logError("MFA", "Failed to sign with U2F:\n$exception")
        snackbarManager.show(messageRes = 2131820919)
    }

    fun markCodeInvalid() {
        mfaCodeError.value = true
    }

    fun markSmsRequested() {
        smsRequested.value = true
    }

    fun markAppRequested() {
        appRequested.value = true
    }

    /**
     * Each call launches a new SwitchMfaRunner in viewModelScope. Calls are not deduplicated, so
     * repeated calls can start runs that overlap.
     */
    fun submitMfaSwitch() {
        viewModelScope.launch {
            SwitchMfaRunner(this@SwitchMfaViewModel).run()
        }
    }

    /**
     * Any edit clears the error flag. Input longer than six characters is ignored, so typing a
     * seventh digit keeps the stored six-digit code but still clears the error.
     */
    fun updateMfaCode(code: String) {
        mfaCodeError.value = false
        if (code.length <= 6) {
            mfaCodeState.value = code
        }
    }

    /**
     * mfaTypeState is reset to SWITCH_MFA before the runner is launched, which overrides any
     * DO_REQUEST_WITH_MFA_CODE that auto-submit set earlier.
     */
    fun switchMfaType(type: MfaType) {
        mfaType = type
        startMfaSwitch()
        mfaTypeState = SwitchMfaAction.SWITCH_MFA
        submitMfaSwitch()
    }

    /** Keeps the MFA method chosen in the list; [confirmSelection] switches to it. */
    fun selectMfaType(type: MfaTypeInfo) {
        mfaType = type.mfaType
    }

    /**
     * Does nothing if no type has been selected or loaded, since mfaType is then null.
     */
    fun confirmSelection() {
        mfaType?.let { switchMfaType(it) }
    }

    /**
     * Only a NetworkError triggers work: it sets both request flags and launches a new switch run.
     * Any other block is ignored.
     */
    fun handleBlock(request: DeviceIdBlock) {
        viewModelScope.launch {
            when (request) {
                is NetworkError -> {
                    markSmsRequested()
                    markAppRequested()
                    submitMfaSwitch()
                }

                else -> Unit
            }
        }
    }

    /**
     * Resets the code and the SMS flag, rebuilds the list of available methods and selects the
     * configured method. For example, a configuration with SMS and a hardware key gives the list
     * [sms, u2f] and a parsed mfaSetup.
     */
    fun loadConfiguration(
        emailOrNull: String?,
        tokenOrNull: String?,
        configuration: MfaConfiguration
    ) {
        userEmail = emailOrNull
        token = tokenOrNull
        userPhone = configuration.smsFourLastDigits
        mfaConfiguration = configuration
        mfaType = configuration.mfaType
        updateMfaCode("")
        smsRequested.value = false
        val availableTypes = mutableListOf<MfaTypeInfo>()
        if (configuration.isSmsConfigured) {
            availableTypes.add(mapMfaType(MfaType.SMS))
        }
        if (configuration.isAuthenticatorAppConfigured) {
            availableTypes.add(mapMfaType(MfaType.AUTHENTICATOR_APP))
        }
        if (configuration.isHardwareKeyConfigured) {
            availableTypes.add(mapMfaType(MfaType.U2F_TOKEN))
        }
        availableMfaTypes = availableTypes
        // The credentials request is parsed only when a hardware key is configured. Otherwise any
        // earlier mfaSetup is cleared to null.
        mfaSetup = if (configuration.isHardwareKeyConfigured) publicKeyCredentialRequestHelper.parse(configuration.credentialsRequest) else null
        selectedMfaItem.value = mapMfaType(configuration.mfaType)
    }


    /**
     * The when over MfaType is exhaustive, so adding an enum value breaks compilation here until
     * the new value is mapped.
     */
    fun mapMfaType(type: MfaType): MfaTypeInfo {
        return when (type) {
            MfaType.SMS -> MfaTypeInfoCatalog.sms
            MfaType.AUTHENTICATOR_APP -> MfaTypeInfoCatalog.app
            MfaType.U2F_TOKEN -> MfaTypeInfoCatalog.u2f
        }
    }

}
