/*
 * Component kept per activity across configuration changes. It holds the app component and lazily
 * creates one retained lifecycle, which every call to getActivityRetainedLifecycle shares.
 * activityComponentBuilder hands out builders for HiltViewModelKeys, each tied to this instance
 * and the app component. The nested Builder refuses to build until a SavedStateHandleHolder is
 * given.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityRetainedComponent extends SingletonComponentBase {
    public final AppDependencies appComponent;
    public final ActivityRetainedComponent self = this;
    public final Provider<Object> factoryProvider;

    public ActivityRetainedComponent(AppDependencies appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck makes HandleFactoryProvider run once, on the first lifecycle request, and
        // returns that same RetainedLifecycleImpl afterwards.
        this.factoryProvider = DoubleCheck.provider(new HandleFactoryProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on every call, and all of them share this retained component.
        return new HiltViewModelKeys.Builder(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) factoryProvider.get();
    }

    // Builds the component that outlives configuration changes, one per activity.
    public static final class Builder implements ActivityRetainedComponentBuilder {
        private final AppDependencies appComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null argument throws NullPointerException here rather than at build time.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Throws IllegalStateException if the holder was never set; the holder itself is not
            // passed to the new component.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponent(appComponent);
        }
    }
}
