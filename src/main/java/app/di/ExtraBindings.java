package app.di;

import bindings.BindingProvider;

import push.PushBinder;

import injection.Injectable;

public final class ExtraBindings implements BindingProvider, PushBinder, Injectable {
    public final AppDependencies appComponent;

    public ExtraBindings(AppDependencies appComponent) {
        this.appComponent = appComponent;
    }
}
