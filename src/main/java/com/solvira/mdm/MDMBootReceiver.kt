/*
 * Reacts to the boot-completed broadcast. It first pulls its logger and registration view model
 * from the Hilt application component, then sets the shared notification manager on MdmNotifier,
 * and then asks the view model to fetch managed-configuration restrictions. Injection must finish
 * before onReceive reads either lateinit field.
 */
package com.solvira.mdm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

import app.di.AppDependencies
import app.retry.Logger

import registration.RegistrationViewModel

import app.notify.MdmNotifier

class MDMBootReceiver : BroadcastReceiver() {
    lateinit var log: Logger
    lateinit var mdmHandler: RegistrationViewModel

    /**
     * Volatile so that a thread seeing true also sees the fields assigned before it. The flag is
     * checked outside and again inside the lock, so injection runs at most once.
     */
    @Volatile
    private var initialized = false
    private val lock = Any()

    private fun ensureInjected(context: Context?, intent: Intent?) {
        if (initialized) return
        synchronized(lock) {
            if (initialized) return
            // A null context fails here with a NullPointerException, before any field is assigned.
            val application = Contexts.getApplication(context!!.applicationContext)
            if (application !is GeneratedComponentManager<*>) {
                throw IllegalArgumentException(
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
                )
            }
            // The cast fails if the generated component does not implement AppDependencies.
            val component = application.generatedComponent() as AppDependencies
            log = component.loggerProvider.get()
            mdmHandler = component.mdmHandlerProvider.get()

            // Set last, so the unlocked early return never happens while a field is unassigned.
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)

        // Injection runs for every action, including ignored ones, and a null intent falls to the
        // else branch.
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                log.logInfo("DEFAULT", "Boot completed, start checking MDM.")
                //Do not forget to init the notification manager first
                context?.let {
                    MdmNotifier.notificationManager =
                        it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
                // Applying the restrictions starts the registration check (register, or log in again).
                mdmHandler.fetchRestrictions("Get restrictions (managed configuration).")
            }

            else -> {
                // Do nothing
            }
        }
    }
}
