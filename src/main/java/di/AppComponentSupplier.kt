package di

import app.di.AppDependencies
import app.di.ApplicationModule
import com.solvira.application.AssistApplication
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Builds the application's component, the app's own singleton graph, when it is first asked for.
 */
class AppComponentSupplier(private val application: AssistApplication) : ComponentSupplier {
    override fun get(): Any = AppDependencies(ApplicationModule(application))
}
