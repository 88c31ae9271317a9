// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.api.common.AuthenticatorResponse (not served by Maven Central).
package com.google.android.gms.fido.fido2.api.common;

public abstract class AuthenticatorResponse {
}
