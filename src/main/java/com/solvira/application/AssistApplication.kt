package com.solvira.application

import android.app.Application
import com.google.common.collect.ImmutableMap
import app.executor2.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import components.ComponentHolder
import app.di.AppComponent
import di.AppComponentSupplier
import injection.InjectorProvider
import providers.LazyProvider
import work.WorkManagerHolder

class AssistApplication : Application(), ComponentHolder, InjectorProvider {

    @JvmField
    var workManager: WorkManagerHolder? = null

    @JvmField
    var initialized = false

    @JvmField
    val componentProvider = LazyProvider(AppComponentSupplier(this))

    // Registers the worker factories once, then runs the base onCreate.
    fun initializeWorkers() {
        if (!initialized) {
            initialized = true
            val component = componentProvider.get() as AppComponent
            val workerFactories = ImmutableMap.of(
                "com.solvira.mdm.domain.location.MDMCurrentLocationWorker",
                component.currentLocationWorkerFactory,
                "com.solvira.mdm.registration.MDMRegistrationWorker",
                component.registrationWorkerFactory
            )

            val workManagerHolder = WorkManagerHolder(workerFactories)
            workManager = workManagerHolder
        }
        super.onCreate()
    }

    override fun getComponent(): Any = componentProvider.get()

    override fun onCreate() {
        initializeWorkers()

        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
