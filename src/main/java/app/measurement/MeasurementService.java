/*
 * Declares twenty operations on a binder-backed service (it extends IInterface). They take
 * AppMetadata, events, bundles or strings and return nothing, lists, a string, a byte array or an
 * AppInstanceIdResult. MeasurementServiceProxy implements every one as a binder transaction.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getConditionalUserProperties(String s, String s1, AppMetadata metadata);

    void clearConditionalUserProperties(AppMetadata metadata);

    void setUserAttribute(PermissionChecker attribute, AppMetadata metadata);

    String getAppId(AppMetadata metadata);

    /**
     * The proxy sends null in place of the first string, as it also does for
     * queryConditionalUserProperties.
     */
    List getUserAttributes(String s, String s1, String s2, boolean z);

    void logEvent(EventParcel event, AppMetadata metadata);

    void endSession(AppMetadata metadata);

    List getUserProperties(String s, String s1, boolean z, AppMetadata metadata);

    void initialize(AppMetadata metadata);

    void startCollection(AppMetadata metadata);

    void resetData(AppMetadata metadata);

    void setConditionalUserProperty(ClearEvent property, AppMetadata metadata);

    void setConsent(Bundle bundle, AppMetadata metadata);

    byte[] getEventBytes(EventParcel event, String s);

    void beginSession(AppMetadata metadata);

    void deleteSession(AppMetadata metadata);

    void recordTimedEvent(long j, String s, String s2, String s3);

    List getEvents(Bundle bundle, AppMetadata metadata);

    List queryConditionalUserProperties(String s, String s1, String s2);

    AppInstanceIdResult getAppInstanceId(AppMetadata metadata);
}
