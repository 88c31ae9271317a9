/*
 * A base class for components that live on a ServiceHost, giving subclasses the host's channel,
 * gateway, connection and storage.
 */
package app.measurement;

import component.ComponentBase;

public abstract class ServiceBase extends ComponentBase {
    public ServiceBase(ServiceHost serviceHost) {
        super(serviceHost);
    }

    @Override
    public final void ensureReady() {
        // The channel is passed to ServiceHost.ensureStarted before its own ensureReady is called,
        // and this order is kept here.
        ConnectionChannel connectionChannel = ((ServiceHost) host).channel;
        ServiceHost.ensureStarted(connectionChannel);
        connectionChannel.ensureReady();
    }

    public final Gateway getGateway() {
        Gateway gateway = ((ServiceHost) host).gateway;
        // Each accessor passes its component to ServiceHost.ensureInitialized before returning it,
        // so callers go through the same step every time.
        ServiceHost.ensureInitialized(gateway);
        return gateway;
    }

    public final ServiceConnection getConnection() {
        ServiceConnection connection = ((ServiceHost) host).connection;
        ServiceHost.ensureInitialized(connection);
        return connection;
    }

    public final Storage getStorage() {
        Storage storage = ((ServiceHost) host).storage;
        ServiceHost.ensureInitialized(storage);
        return storage;
    }
}
