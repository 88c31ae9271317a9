package app.di;

import app.data.network.ProviderHelpers;
import app.data.network.WorkerFactory;

public final class ActivityRetainedComponent extends SingletonComponentBase {
    public final AppDependencies appComponent;
    public final ActivityRetainedComponent self = this;
    public final WorkerFactory factoryProvider;

    public ActivityRetainedComponent(AppDependencies appComponent) {
        this.appComponent = appComponent;
        this.factoryProvider = ProviderHelpers.provider(new HandleFactoryProvider());
    }
}
