package di

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityBindings
import app.di.ActivityRetainedComponent
import app.di.AppDependencies
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

/**
 * Builds the view-model component of one view model: its saved state handle and lifecycle are set
 * by Hilt's view-model factory before build.
 */
class EventParcel(
    @JvmField val appComponent: AppDependencies,
    @JvmField val activityComponent: ActivityRetainedComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelComponent {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        return ActivityBindings(appComponent, activityComponent, savedStateHandle)
    }
}
