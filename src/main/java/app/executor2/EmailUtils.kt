package app.executor2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object EmailUtils {

    /**
     * The name the user gave the device, or its maker and model when it has none.
     */
    @JvmStatic
    fun getDeviceName(context: Context): String =
        Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
            ?: "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * The account e-mail, the app version and the device, one a line, for support mails and log exports.
     */
    @JvmStatic
    fun buildDeviceInfoText(context: Context, email: String, versionName: String, versionCode: Int): String =
        "Email: $email\n" +
            "App version: $versionName ($versionCode)\n" +
            "Device: ${getDeviceName(context)} (${Build.MANUFACTURER} ${Build.MODEL})\n" +
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    /** Opens the e-mail app with a feedback mail to [to] about this app version. */
    @JvmStatic
    fun composeFeedbackEmail(
        context: Context,
        to: Array<String>,
        subject: String,
        email: String,
        versionName: String,
        versionCode: Int
    ) {
        sendEmail(context, to, subject, buildDeviceInfoText(context, email, versionName, versionCode))
    }

    /** Opens the e-mail app with a mail to the support contact [to]. */
    @JvmStatic
    fun composeSupportEmail(context: Context, to: Array<String>, email: String, versionName: String, versionCode: Int) {
        sendEmail(context, to, null, buildDeviceInfoText(context, email, versionName, versionCode))
    }

    private fun sendEmail(context: Context, to: Array<String>, subject: String?, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, to)
            .putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        context.startActivity(intent)
    }

    /** Opens the dialer with [phone] filled in. */
    @JvmStatic
    fun dialPhone(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    /** Copies a support contact value to the clipboard. */
    @JvmStatic
    fun handleSupportValue(context: Context, value: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
    }

    /** Opens the Wi-Fi settings of the system. */
    @JvmStatic
    fun openWifiSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /** [value] as JSON, escaped for a route argument; the destination decodes it as JSON. */
    @JvmStatic
    fun encodeArg(value: Any?): String = Uri.encode(com.google.gson.Gson().toJson(value))
}
