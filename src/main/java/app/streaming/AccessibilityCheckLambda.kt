package app.streaming

import android.provider.Settings

/**
 * Remote control needs this app's accessibility service: when it is not enabled, the prompt to open the
 * accessibility settings is shown.
 */
internal class AccessibilityCheckLambda(private val controller: StreamingViewModel) {
    fun run() {
        val context = controller.applicationContext
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        val isEnabled = enabled?.split(':')?.any { it.startsWith(context.packageName + "/") } == true
        controller.isPromptVisible.value = !isEnabled
    }
}
