// Stand-in for Play services FIDO2 com.google.android.gms.fido.Fido (not served by Maven Central).
package com.google.android.gms.fido;

import android.app.Activity;
import com.google.android.gms.fido.fido2.Fido2ApiClient;

public class Fido {
    /** Extra of the sign activity's result that holds the serialized PublicKeyCredential. */
    public static final String FIDO2_KEY_CREDENTIAL_EXTRA = "FIDO2_CREDENTIAL_EXTRA";

    public static Fido2ApiClient getFido2ApiClient(Activity activity) {
        return new Fido2ApiClient(activity);
    }
}
