// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse (not served by Maven Central).
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorErrorResponse extends AuthenticatorResponse {
    private final int errorCode;
    private final String errorMessage;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCodeAsInt() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
