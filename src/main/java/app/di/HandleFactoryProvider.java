package app.di;

import app.data.network.WorkerFactory;

import components.ComponentHandle;

public final class HandleFactoryProvider implements WorkerFactory {
    @Override
    public final Object get() {
        return new ComponentHandle();
    }
}
