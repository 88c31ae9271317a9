/*
 * Turns a context and an integer kind into a no-argument action. The actions open this app's store
 * page, the system Wi-Fi or app-details settings, or another app, finish the hosting activity, or
 * produce a data store file. Branches that act return Unit, while kinds 1, 4 and 7 return what
 * they produce, so callers must cast the Any? result to use it.
 */
package app.device.dashboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.executor2.EmailUtils
import androidx.datastore.dataStoreFile
import sharedprefs.PreferencesFileProducer

/**
 * Runs one of several context-based actions, selected by [kind].
 *
 */
class StoreLauncher(
    private val context: Context,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // The market scheme is tried first. Only ActivityNotFoundException, raised when
            // nothing handles that scheme, triggers the web store URL, and any other exception
            // leaves this method.
            0 -> {
                val context = context
                try {
                    openStorePage(context, "market://details?id=")
                } catch (e: ActivityNotFoundException) {
                    openStorePage(
                        context,
                        "https://play.google.com/store/apps/details?id=",
                    )
                }
                Unit
            }

            // Kinds 1 and 4 only return the File for the named data store, resolved through the
            // context.
            1 -> context.dataStoreFile("environment_settings_proto")
            2 -> {
                EmailUtils.openWifiSettings(context)
                Unit
            }

            3 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI points the settings screen at this app's own details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                Unit
            }

            4 -> context.dataStoreFile("user_proto")
            5 -> {
                // Kinds 5 and 6 differ only in the result code. With a context that is not an
                // Activity, both do nothing.
                finishWithResult(context, Activity.RESULT_CANCELED)
                Unit
            }

            6 -> {
                finishWithResult(context, Activity.RESULT_OK)
                Unit
            }

            7 -> PreferencesFileProducer(context, 2).invoke()
            // Kind 8 finishes without setting a result, so the starting app gets whatever result
            // was set earlier, or the default.
            8 -> {
                (context as? Activity)?.finish()
                Unit
            }

            9 -> {
                EmailUtils.openWifiSettings(context)
                Unit
            }

            else -> {
                // Opens the dashboard app, or its store page when that fails.
                try {
                    // Any Exception, not only ActivityNotFoundException, switches to the store
                    // fallback. An exception thrown by the fallback start is not caught here.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse("android-app://" + "com.example.mobile.dashboard")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + "com.example.mobile.dashboard"),
                        ),
                    )
                }
                Unit
            }
        }
    }

    /** Opens the store page of this app: [prefix] followed by the package name. */
    private fun openStorePage(context: Context, prefix: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefix + context.packageName)))
    }

    /** Ends the activity with [resultCode] for the app that started it. */
    private fun finishWithResult(context: Context, resultCode: Int) {
        // A non-Activity context makes this a no-op. The result is set before finish so that it is
        // delivered with the finished activity.
        val activity = context as? Activity ?: return
        activity.setResult(resultCode)
        activity.finish()
    }
}
