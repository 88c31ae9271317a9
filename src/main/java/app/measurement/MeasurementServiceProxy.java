/*
 * Implements MeasurementService as a client over an IBinder by way of RemoteProxy. Each method
 * obtains a request parcel, writes its arguments in a fixed order and sends them under its own
 * transaction code; the 20 methods use 20 distinct codes. Calls with nothing to return use
 * transactVoid. The rest use transactForReply, read one typed value from the reply and then
 * recycle it. The write order and the codes form the wire contract with the service named in the
 * constructor, so changing either changes what the remote side reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.RemoteProxy;
import com.google.android.gms.internal.measurement.G_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Gives RemoteProxy the remote interface descriptor; the value 3 is interpreted by
        // RemoteProxy.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final List getEvents(Bundle bundle, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        // Metadata goes before the bundle here, while setConsent writes the bundle first; each
        // order must match its own transaction code.
        G_2.c(obtainRequest, metadata);
        G_2.c(obtainRequest, bundle);
        Parcel transactForReply = transactForReply(24, obtainRequest);
        // The reply is parsed as a typed list of EventEntry before recycle, since a recycled
        // parcel may be reused.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(EventEntry.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConsent(Bundle bundle, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, bundle);
        G_2.c(obtainRequest, metadata);
        // transactVoid takes the request and returns nothing to read.
        transactVoid(19, obtainRequest);
    }

    @Override
    public final void resetData(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(27, obtainRequest);
    }

    @Override
    public final void startCollection(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(26, obtainRequest);
    }

    @Override
    public final void setConditionalUserProperty(ClearEvent property, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        // The property is written ahead of the metadata, the same property-then-metadata order
        // that logEvent and setUserAttribute use.
        G_2.c(obtainRequest, property);
        G_2.c(obtainRequest, metadata);
        transactVoid(12, obtainRequest);
    }

    @Override
    public final void setUserAttribute(PermissionChecker attribute, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, attribute);
        G_2.c(obtainRequest, metadata);
        transactVoid(2, obtainRequest);
    }

    @Override
    public final List getUserAttributes(String str, String str2, String str3, boolean z3) {
        Parcel obtainRequest = obtainRequest();
        // The first argument is not sent.
        obtainRequest.writeString(null);
        obtainRequest.writeString(str2);
        obtainRequest.writeString(str3);
        ClassLoader classLoader = G_2.a;
        // The boolean crosses as an int, 1 for true and 0 for false.
        obtainRequest.writeInt(z3 ? 1 : 0);
        Parcel transactForReply = transactForReply(15, obtainRequest);
        // Each reply entry is read with PermissionChecker.CREATOR, the same type setUserAttribute
        // sends under code 2.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(PermissionChecker.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void endSession(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(4, obtainRequest);
    }

    @Override
    public final void initialize(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(6, obtainRequest);
    }

    @Override
    public final void logEvent(EventParcel event, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, event);
        G_2.c(obtainRequest, metadata);
        transactVoid(1, obtainRequest);
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z3, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        // Here the two strings and the flag come before the metadata; getUserAttributes sends
        // three string slots and no metadata instead.
        obtainRequest.writeString(str);
        obtainRequest.writeString(str2);
        ClassLoader classLoader = G_2.a;
        obtainRequest.writeInt(z3 ? 1 : 0);
        G_2.c(obtainRequest, metadata);
        Parcel transactForReply = transactForReply(14, obtainRequest);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(PermissionChecker.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] getEventBytes(EventParcel event, String str) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, event);
        obtainRequest.writeString(str);
        Parcel transactForReply = transactForReply(9, obtainRequest);
        // createByteArray gives null when the service wrote a null array, so callers must allow a
        // null result.
        byte[] createByteArray = transactForReply.createByteArray();
        transactForReply.recycle();
        return createByteArray;
    }

    @Override
    public final AppInstanceIdResult getAppInstanceId(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        Parcel transactForReply = transactForReply(21, obtainRequest);
        // Returns a single AppInstanceIdResult, obtained by passing the reply and
        // AppInstanceIdResult.CREATOR to G_2.a, rather than a list.
        AppInstanceIdResult result = (AppInstanceIdResult) G_2.a(transactForReply, AppInstanceIdResult.CREATOR);
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void beginSession(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(18, obtainRequest);
    }

    @Override
    public final void deleteSession(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        transactVoid(25, obtainRequest);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(str);
        obtainRequest.writeString(str2);
        G_2.c(obtainRequest, metadata);
        Parcel transactForReply = transactForReply(16, obtainRequest);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(ClearEvent.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void recordTimedEvent(long j, String str, String str2, String str3) {
        Parcel obtainRequest = obtainRequest();
        // The long comes first, then the three strings in argument order, with no metadata.
        obtainRequest.writeLong(j);
        obtainRequest.writeString(str);
        obtainRequest.writeString(str2);
        obtainRequest.writeString(str3);
        transactVoid(10, obtainRequest);
    }

    @Override
    public final List queryConditionalUserProperties(String str, String str2, String str3) {
        Parcel obtainRequest = obtainRequest();
        // The first argument is not sent.
        obtainRequest.writeString(null);
        obtainRequest.writeString(str2);
        obtainRequest.writeString(str3);
        Parcel transactForReply = transactForReply(17, obtainRequest);
        // Replies use the same ClearEvent list as getConditionalUserProperties, but this call
        // sends no AppMetadata.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(ClearEvent.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getAppId(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        Parcel transactForReply = transactForReply(11, obtainRequest);
        // readString can return null if the service wrote a null string.
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void clearConditionalUserProperties(AppMetadata metadata) {
        Parcel obtainRequest = obtainRequest();
        G_2.c(obtainRequest, metadata);
        // Sent under code 20 with only the metadata.
        transactVoid(20, obtainRequest);
    }
}
