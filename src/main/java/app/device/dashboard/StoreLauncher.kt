package app.device.dashboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.executor2.EmailUtils
import app.storage.ApplicationHost
import app.text.TextStyleFactory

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
            0 -> {
                val context = context
                try {
                    com.google.common.util.concurrent.c_2.l0(context, "market://details?id=")
                } catch (e: ActivityNotFoundException) {
                    com.google.common.util.concurrent.c_2.l0(
                        context,
                        "https://play.google.com/store/apps/details?id=",
                    )
                }
                Unit
            }

            1 -> ApplicationHost.createStore(context, "environment_settings_proto")
            2 -> {
                EmailUtils.launch(context)
                Unit
            }

            3 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                Unit
            }

            4 -> ApplicationHost.createStore(context, "user_proto")
            5 -> {
                com.google.common.util.concurrent.d_2.U(context, 0)
                Unit
            }

            6 -> {
                com.google.common.util.concurrent.d_2.U(context, -1)
                Unit
            }

            7 -> TextStyleFactory.create(context)
            8 -> {
                (context as? Activity)?.finish()
                Unit
            }

            9 -> {
                EmailUtils.launch(context)
                Unit
            }

            else -> {
                // Opens the dashboard app, or its store page when that fails.
                try {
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
}
