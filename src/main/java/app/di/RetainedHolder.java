/*
 * Immutable pairing of a ServiceFactory with an int count, both stored exactly as passed.
 */
package app.di;

public final class RetainedHolder {
    public final ServiceFactory value;
    public final int count;

    public RetainedHolder(ServiceFactory serviceFactory, int count) {
        this.count = count;
        this.value = serviceFactory;
    }
}
