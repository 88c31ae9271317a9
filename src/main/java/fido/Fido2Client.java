/*
 * Client for the FIDO2 API. The static block builds the shared ClientApi descriptor named
 * "Fido.FIDO2_API" from a ClientBuilder and a ClientKey. The constructor passes every argument
 * unchanged to ApiClient.
 */
package fido;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import builders.ClientBuilder;

import common.ClientApi;

import android.app.Activity;
import android.content.Context;

import keys.ClientKey;

public final class Fido2Client extends ApiClient {
    public static final ClientApi API;

    static {
        ClientKey clientKey = new ClientKey(4);
        API = new ClientApi("Fido.FIDO2_API", new ClientBuilder(1), clientKey);
    }

    public Fido2Client(Context context, Activity activity, ClientApi api, ApiOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
