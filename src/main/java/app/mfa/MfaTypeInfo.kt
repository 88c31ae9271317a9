/*
 * Display data for one MFA type: icon and title ids, optional code-input label and hint ids, and a
 * least-secure flag.
 */
package app.mfa

data class MfaTypeInfo(
    val mfaType: MfaType,
    val iconId: Int,
    val titleId: Int,
    val inputCodeLabelId: Int?,
    val inputCodeHintId: Int?,
    val isLeastSecure: Boolean
)
