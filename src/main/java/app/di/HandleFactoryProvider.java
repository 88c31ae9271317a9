/*
 * Creates a new RetainedLifecycleImpl on each get; ActivityRetainedComponent wraps it in
 * DoubleCheck so that only the first one is kept.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class HandleFactoryProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
