/*
 * Wraps a PortalApi, exposing it through a public final field.
 */
package wrappers;

import portal.PortalApi;

public final class CyvoNiaApi {
    public final PortalApi delegate;

    public CyvoNiaApi(PortalApi delegate) {
        this.delegate = delegate;
    }
}
