// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor (not served by Maven Central).
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

public class PublicKeyCredentialDescriptor {
    private final String type;
    private final byte[] id;
    private final List<?> transports;

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<?> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    public String getTypeAsString() { return type; }

    public byte[] getId() { return id; }

    public List<?> getTransports() { return transports; }
}
