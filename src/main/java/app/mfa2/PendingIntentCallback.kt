/*
 * Builds an IntentSenderRequest from the sender of the pending intent it receives and launches it
 * with the given activity result launcher, whose registered callback gets the outcome.
 */
package app.mfa2

import android.app.PendingIntent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class PendingIntentCallback(
    val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : (PendingIntent?) -> Unit {
    override fun invoke(pendingIntent: PendingIntent?) {
        val intentSender = pendingIntent!!.intentSender
        val builder = IntentSenderRequest.Builder(intentSender)
        val request = builder.build()
        launcher.launch(request)
    }

}
