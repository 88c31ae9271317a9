/*
 * Declares the client telemetry Feature at version 1, plus an array that lists it as the only
 * value.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryConstants {
   public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
   public static final Feature[] allValues = new Feature[]{clientTelemetry};
}
