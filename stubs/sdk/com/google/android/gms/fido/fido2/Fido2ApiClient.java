// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.Fido2ApiClient (not served by Maven Central).
// There is no FIDO2 service here, so a sign request fails as it does on a device without one.
package com.google.android.gms.fido.fido2;

import android.app.Activity;
import android.app.PendingIntent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Fido2ApiClient {
    private final Activity activity;

    public Fido2ApiClient(Activity activity) {
        this.activity = activity;
    }

    public Task<PendingIntent> getSignPendingIntent(PublicKeyCredentialRequestOptions requestOptions) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "FIDO2 API is not available")));
    }
}
