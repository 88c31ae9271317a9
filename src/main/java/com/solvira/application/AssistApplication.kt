/*
 * Sets up the app at startup. On first creation it maps worker class names to worker factories
 * taken from the dependency-injection component and wraps them in a WorkManagerHolder. That holder
 * then serves as the worker factory in the WorkManager configuration. After that, Firebase is
 * started and crash collection is turned on.
 */
package com.solvira.application

import android.app.Application
import androidx.work.Configuration
import com.google.common.collect.ImmutableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.AppComponentSupplier
import work.WorkManagerHolder

class AssistApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    @JvmField
    var workManager: WorkManagerHolder? = null

    /**
     * Guards the setup so a second call to initializeWorkers does not rebuild the holder.
     */
    @JvmField
    var initialized = false

    @JvmField
    val componentProvider = ApplicationComponentManager(AppComponentSupplier(this))

    // Registers the worker factories once, then runs the base onCreate.
    fun initializeWorkers() {
        if (!initialized) {
            initialized = true
            // The cast requires the generated component to be an AppComponent, or it throws
            // ClassCastException.
            val component = componentProvider.generatedComponent() as AppComponent
            val workerFactories = ImmutableMap.of(
                "com.solvira.mdm.domain.location.MDMCurrentLocationWorker",
                component.currentLocationWorkerFactory,
                "com.solvira.mdm.registration.MDMRegistrationWorker",
                component.registrationWorkerFactory
            )

            val workManagerHolder = WorkManagerHolder(workerFactories)
            workManager = workManagerHolder
        }
        // The base onCreate runs on every call, even when the setup is skipped.
        super.onCreate()
    }

    override fun componentManager(): GeneratedComponentManager<*> = componentProvider

    override fun generatedComponent(): Any = componentProvider.generatedComponent()

    // Workers are built by the factories of the app component.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManager!!).build()

    /**
     * The holder must exist before workManagerConfiguration is read, since its getter uses
     * workManager with !!.
     */
    override fun onCreate() {
        initializeWorkers()

        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
