package registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Starts the MDM registration with the activity: the managed configuration is read again each time
 * the activity starts, and whenever it changes while the activity lives; the registration view
 * model registers or logs in from what it reads.
 */
class RegistrationLifecycleObserver(
    private val activity: ComponentActivity,
    private val registrationViewModel: RegistrationViewModel,
) : LifecycleEventObserver {

    private val restrictionsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            registrationViewModel.getRestrictionsUseCase.applyRestrictions()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (LifecycleEventMapping.EVENT_MAPPING[event.ordinal]) {
            1 -> ContextCompat.registerReceiver(
                activity,
                restrictionsReceiver,
                IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            2 -> registrationViewModel.getRestrictionsUseCase.applyRestrictions()
            else -> if (event == Lifecycle.Event.ON_DESTROY) {
                activity.unregisterReceiver(restrictionsReceiver)
            }
        }
    }
}
