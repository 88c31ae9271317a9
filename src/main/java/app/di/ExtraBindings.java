/*
 * Performs member injection for the push messaging service using the app component given at
 * construction, and reads the device preferences provider afresh on each call.
 */
package app.di;

import app.device3.DeviceStore;

import bindings.BindingProvider;

import com.solvira.notification.NFirebaseMessagingService;

import push.PushBinder;

import injection.Injectable;

public final class ExtraBindings implements BindingProvider, PushBinder, Injectable {
    public final AppDependencies appComponent;

    public ExtraBindings(AppDependencies appComponent) {
        this.appComponent = appComponent;
    }

    // Sets the push service's device preferences from the app component.
    @Override
    public void injectNFirebaseMessagingService(NFirebaseMessagingService service) {
        // The provider's result is cast to DeviceStore, so any other type throws
        // ClassCastException.
        service.setDevicePreferences((DeviceStore) appComponent.getDevicePreferences().get());
    }
}
