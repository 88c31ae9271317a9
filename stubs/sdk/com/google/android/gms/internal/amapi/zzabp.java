// Stand-in for the Android Management API SDK's status exception com.google.android.gms.internal.amapi.zzabp (the SDK is not served).
package com.google.android.gms.internal.amapi;

public class zzabp extends Exception {
    public zzabp(String message, Throwable cause) {
        super(message, cause);
    }
}
