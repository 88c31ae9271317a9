// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions (not served by Maven Central).
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

public class PublicKeyCredentialRequestOptions {
    private final byte[] challenge;
    private final Double timeoutSeconds;
    private final String rpId;
    private final List<PublicKeyCredentialDescriptor> allowList;
    private final Integer requestId;

    public PublicKeyCredentialRequestOptions(byte[] challenge, Double timeoutSeconds, String rpId,
            List<PublicKeyCredentialDescriptor> allowList, Integer requestId, Object tokenBinding,
            String requireUserVerification, Object authenticationExtensions, Long longRequestId) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
        this.requestId = requestId;
    }

    public byte[] getChallenge() { return challenge; }

    public Double getTimeoutSeconds() { return timeoutSeconds; }

    public String getRpId() { return rpId; }

    public List<PublicKeyCredentialDescriptor> getAllowList() { return allowList; }

    public Integer getRequestId() { return requestId; }
}
