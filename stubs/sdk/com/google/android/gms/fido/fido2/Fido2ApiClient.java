// Stand-in for Play services FIDO2 com.google.android.gms.fido.fido2.Fido2ApiClient (not served by Maven Central).
// A sign request goes to the stand-in sign activity (stubs/fido) when a security key is attached; without one it fails
// as it does on a device without a FIDO2 service.
package com.google.android.gms.fido.fido2;

import android.app.Activity;
import android.app.PendingIntent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import android.content.Intent;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import java.util.ArrayList;
import stubs.fido.SecurityKey;
import stubs.fido.SecurityKeyActivity;

public class Fido2ApiClient {
    private final Activity activity;

    public Fido2ApiClient(Activity activity) {
        this.activity = activity;
    }

    public Task<PendingIntent> getSignPendingIntent(PublicKeyCredentialRequestOptions requestOptions) {
        if (SecurityKey.getAttached() != null) {
            ArrayList<byte[]> allow = new ArrayList<>();
            for (PublicKeyCredentialDescriptor d : requestOptions.getAllowList()) allow.add(d.getId());
            Intent sign = new Intent(activity, SecurityKeyActivity.class)
                    .putExtra(SecurityKeyActivity.EXTRA_CHALLENGE, requestOptions.getChallenge())
                    .putExtra(SecurityKeyActivity.EXTRA_RP_ID, requestOptions.getRpId())
                    .putExtra(SecurityKeyActivity.EXTRA_ALLOW, allow);
            return Tasks.forResult(PendingIntent.getActivity(activity, 0, sign, PendingIntent.FLAG_IMMUTABLE));
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "FIDO2 API is not available")));
    }
}
