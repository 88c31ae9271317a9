/*
 * Holds one immutable set of app, session, consent and device attributes and writes it into an
 * Android Parcel in writeToParcel. Two constructors fill the fields. One copies every value as
 * given. The other runs a check on appId, turns a null or zero-length gmpAppId into null, and
 * fixes eventTime at 0 and origin at null. writeToParcel writes the fields in a fixed order, each
 * under its own numeric tag, between an opening call whose result is handed to a closing call at
 * the end. CREATOR is the Parcelable.Creator Android uses to rebuild instances.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.parcel3.ParcelCreator;
import parcelable.ParcelableBase;
import validation.Validation;

public final class AnalyticsEvent extends ParcelableBase {
    /**
     * Android finds this static field by its name when unparcelling, so whatever it reads has to
     * follow the tag layout written in writeToParcel.
     */
    public static final Parcelable.Creator<AnalyticsEvent> CREATOR = new ParcelCreator(10);

    /**
     * A nullable tri-state value: when it is null, writeToParcel writes nothing under tag 21, so
     * null is carried only by that tag being absent.
     */
    public final Boolean analyticsConsent;

    public final long lastEventTime;

    /**
     * A raw list kept by reference exactly as passed in. writeToParcel writes it with
     * writeStringList, so its elements are expected to be Strings, and a null list leaves tag 23
     * out entirely.
     */
    public final List eventNames;

    /**
     * Only the first constructor sets this from an argument; the second always leaves it null.
     */
    public final String origin;

    public final String locale;

    public final String region;

    public final String platform;

    public final boolean isIndexed;

    public final long updateTime;

    public final int count;

    public final String deviceModel;

    public final int priority;

    public final long duration;

    public final String label;

    public final String tag;

    public final String appId;

    /**
     * The second constructor stores null here when it is given null or a zero-length string.
     */
    public final String gmpAppId;

    public final String appInstanceId;

    public final long firstOpenTimestamp;

    public final String appVersion;

    public final long sessionStart;

    public final long sessionEnd;

    public final String installerPackage;

    public final boolean debugEnabled;

    public final boolean consentEnabled;

    public final String dataCollectionKey;

    /**
     * Only the first constructor sets this from an argument; the second fixes it at 0.
     */
    public final long eventTime;

    public final long trialStart;

    public final int sampleRate;

    public final boolean optIn;

    public final boolean adsEnabled;

    public final String campaign;

    /**
     * Copies every argument as given, with no checks, including eventTime and origin. It takes
     * eventNames as an ArrayList, and its parameter order differs from the other overload.
     */
    public AnalyticsEvent(String appId, String gmpAppId, String appInstanceId, String appVersion, long sessionStart, long sessionEnd, String installerPackage, boolean debugEnabled, boolean consentEnabled, long firstOpenTimestamp, String dataCollectionKey, long eventTime, long trialStart, int sampleRate, boolean optIn, boolean adsEnabled, String campaign, Boolean analyticsConsent, long lastEventTime, ArrayList eventNames, String origin, String locale, String region, String platform, boolean isIndexed, long updateTime, int count, String deviceModel, int priority, long duration, String label, String tag) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.installerPackage = installerPackage;
        this.debugEnabled = debugEnabled;
        this.consentEnabled = consentEnabled;
        this.dataCollectionKey = dataCollectionKey;
        this.eventTime = eventTime;
        this.trialStart = trialStart;
        this.sampleRate = sampleRate;
        this.optIn = optIn;
        this.adsEnabled = adsEnabled;
        this.campaign = campaign;
        this.analyticsConsent = analyticsConsent;
        this.lastEventTime = lastEventTime;
        this.eventNames = eventNames;
        this.origin = origin;
        this.locale = locale;
        this.region = region;
        this.platform = platform;
        this.isIndexed = isIndexed;
        this.updateTime = updateTime;
        this.count = count;
        this.deviceModel = deviceModel;
        this.priority = priority;
        this.duration = duration;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Builds a new event with no eventTime or origin parameter, so those get 0 and null. The
     * parameter order differs from the other constructor: for example, firstOpenTimestamp is the
     * fourth argument here but the tenth there.
     */
    public AnalyticsEvent(String appId, String gmpAppId, String appInstanceId, long firstOpenTimestamp, String appVersion, long sessionStart, long sessionEnd, String installerPackage, boolean debugEnabled, boolean consentEnabled, String dataCollectionKey, long trialStart, int sampleRate, boolean optIn, boolean adsEnabled, String campaign, Boolean analyticsConsent, long lastEventTime, List eventNames, String locale, String region, String platform, boolean isIndexed, long updateTime, int count, String deviceModel, int priority, long duration, String label, String tag) {
        // Runs before any field is assigned, so if it throws, no instance is created.
        Validation.checkString(appId);
        this.appId = appId;
        this.gmpAppId = !TextUtils.isEmpty(gmpAppId) ? gmpAppId : null;
        this.appInstanceId = appInstanceId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.sessionStart = sessionStart;
        this.sessionEnd = sessionEnd;
        this.installerPackage = installerPackage;
        this.debugEnabled = debugEnabled;
        this.consentEnabled = consentEnabled;
        this.eventTime = 0;
        this.dataCollectionKey = dataCollectionKey;
        this.trialStart = trialStart;
        this.sampleRate = sampleRate;
        this.optIn = optIn;
        this.adsEnabled = adsEnabled;
        this.campaign = campaign;
        this.analyticsConsent = analyticsConsent;
        this.lastEventTime = lastEventTime;
        this.eventNames = eventNames;
        this.origin = null;
        this.locale = locale;
        this.region = region;
        this.platform = platform;
        this.isIndexed = isIndexed;
        this.updateTime = updateTime;
        this.count = count;
        this.priority = priority;
        this.deviceModel = deviceModel;
        this.duration = duration;
        this.label = label;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call at the end, so every field write
        // below has to sit between the two.
        int header = com.google.common.util.concurrent.d_2.G0(20293, parcel);
        com.google.common.util.concurrent.d_2.D0(parcel, 2, this.appId);
        com.google.common.util.concurrent.d_2.D0(parcel, 3, this.gmpAppId);
        com.google.common.util.concurrent.d_2.D0(parcel, 4, this.appInstanceId);
        com.google.common.util.concurrent.d_2.D0(parcel, 5, this.appVersion);
        // Each primitive is preceded by a call carrying its tag and a third argument of 8 before
        // writeLong, or 4 before writeInt. Keep each pair together when adding or moving a field.
        com.google.common.util.concurrent.d_2.J0(parcel, 6, 8);
        parcel.writeLong(this.sessionStart);
        com.google.common.util.concurrent.d_2.J0(parcel, 7, 8);
        parcel.writeLong(this.sessionEnd);
        com.google.common.util.concurrent.d_2.D0(parcel, 8, this.installerPackage);
        com.google.common.util.concurrent.d_2.J0(parcel, 9, 4);
        // Booleans are written as ints, 1 for true and 0 for false, so a true debugEnabled writes
        // 1.
        parcel.writeInt(this.debugEnabled ? 1 : 0);
        com.google.common.util.concurrent.d_2.J0(parcel, 10, 4);
        parcel.writeInt(this.consentEnabled ? 1 : 0);
        com.google.common.util.concurrent.d_2.J0(parcel, 11, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        com.google.common.util.concurrent.d_2.D0(parcel, 12, this.dataCollectionKey);
        com.google.common.util.concurrent.d_2.J0(parcel, 13, 8);
        parcel.writeLong(this.eventTime);
        com.google.common.util.concurrent.d_2.J0(parcel, 14, 8);
        parcel.writeLong(this.trialStart);
        com.google.common.util.concurrent.d_2.J0(parcel, 15, 4);
        parcel.writeInt(this.sampleRate);
        com.google.common.util.concurrent.d_2.J0(parcel, 16, 4);
        parcel.writeInt(this.optIn ? 1 : 0);
        // The tags are not contiguous: 17, 20 and 33 are never written, and any reader keyed on
        // tag numbers depends on these exact values.
        com.google.common.util.concurrent.d_2.J0(parcel, 18, 4);
        parcel.writeInt(this.adsEnabled ? 1 : 0);
        com.google.common.util.concurrent.d_2.D0(parcel, 19, this.campaign);
        Boolean bool = this.analyticsConsent;
        // Written only when non-null; otherwise tag 21 is left out.
        if (bool != null) {
            com.google.common.util.concurrent.d_2.J0(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        com.google.common.util.concurrent.d_2.J0(parcel, 22, 8);
        parcel.writeLong(this.lastEventTime);
        List list = this.eventNames;
        // The list gets its own opening and closing pair around writeStringList, nested inside the
        // outer pair. A null list writes no tag 23 at all.
        if (list != null) {
            int listHeader = com.google.common.util.concurrent.d_2.G0(23, parcel);
            parcel.writeStringList(list);
            com.google.common.util.concurrent.d_2.I0(listHeader, parcel);
        }
        com.google.common.util.concurrent.d_2.D0(parcel, 24, this.origin);
        com.google.common.util.concurrent.d_2.D0(parcel, 25, this.locale);
        com.google.common.util.concurrent.d_2.D0(parcel, 26, this.region);
        com.google.common.util.concurrent.d_2.D0(parcel, 27, this.platform);
        com.google.common.util.concurrent.d_2.J0(parcel, 28, 4);
        parcel.writeInt(this.isIndexed ? 1 : 0);
        com.google.common.util.concurrent.d_2.J0(parcel, 29, 8);
        parcel.writeLong(this.updateTime);
        com.google.common.util.concurrent.d_2.J0(parcel, 30, 4);
        parcel.writeInt(this.count);
        com.google.common.util.concurrent.d_2.D0(parcel, 31, this.deviceModel);
        com.google.common.util.concurrent.d_2.J0(parcel, 32, 4);
        parcel.writeInt(this.priority);
        com.google.common.util.concurrent.d_2.J0(parcel, 34, 8);
        parcel.writeLong(this.duration);
        com.google.common.util.concurrent.d_2.D0(parcel, 35, this.label);
        com.google.common.util.concurrent.d_2.D0(parcel, 36, this.tag);
        // Must stay the last call, so that the value from the opening call wraps every field
        // written above.
        com.google.common.util.concurrent.d_2.I0(header, parcel);
    }
}
