/*
 * Holds the settings screen's profile, support-contact and version values as one immutable
 * snapshot.
 */
package app.feedback

internal data class SettingsContent(
    val name: String,
    val phone: String,
    val maskedPhone: String,
    val email: String,
    val showSupportContactInfoToCopy: Boolean,
    val supportContactPhone: String,
    val showSupportContactPhoneOption: Boolean,
    val supportContactEmail: String,
    val showSupportContactEmailOption: Boolean,
    val versionName: String,
    val versionCode: Int,
) {
    /**
     * Replaces only the four identity fields and keeps the support-contact flags and version
     * values of the current instance.
     */
    fun withIdentity(name: String, phone: String, maskedPhone: String, email: String): SettingsContent =
        copy(
            name = name,
            phone = phone,
            maskedPhone = maskedPhone,
            email = email,
        )
}
