package app.parcel2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.ErrorCode$UnsupportedErrorCodeException;
import com.google.android.gms.fido.fido2.api.common.zzbc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import devices.FilteredDevicesResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Creator shared by several parcelable types; {@link #kind} selects the type that is read and created.
 */
public final class MultiTypeParcelCreator implements android.os.Parcelable.Creator {

    public final int kind;

    public MultiTypeParcelCreator(int type) {
      kind = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch(kind) {
        case 0: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            boolean enabled = false;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0001)) {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }else {
                enabled = com.google.common.util.concurrent.c_2.n0(header, in);                 }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new LoadBlock(enabled);
        }
        case 1: {
            String string = in.readString();
            try {
                return TransitionState.fromString(string);
            } catch (zzbc e) {
                throw new RuntimeException(e);
            }
        }
        case 2: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            ArrayList entries = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0001)) {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }else {
                entries = com.google.common.util.concurrent.c_2.X(in, header, ShortTriple.CREATOR);                 }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new ShortTripleList(entries);
        }
        case 3: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            int value = 0;
            short first = 0;
            short second = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0002)) {
                    com.google.common.util.concurrent.c_2.C0(in, header, 4); 
                    first = (short) in.readInt();
                } else if(c == ((char) 0x0001)) {
                    value = com.google.common.util.concurrent.c_2.p0(header, in); 
                } else if(c == ((char) 0x0003)) {
                    com.google.common.util.concurrent.c_2.C0(in, header, 4); 
                    second = (short) in.readInt();
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in); 
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new ShortTriple(value, first, second);
        }
        case 4: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            ShortTripleList tripleList = null;
            BytePairBlock pairBlock = null;
            ClearEvent clearEvent = null;
            FlaggedBytesBlock flaggedBlock = null;
            String text = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0001)) {
                    tripleList = (ShortTripleList) com.google.common.util.concurrent.c_2.U(in, header, ShortTripleList.CREATOR); 
                } else if(c == ((char) 0x0002)) {
                    pairBlock = (BytePairBlock) com.google.common.util.concurrent.c_2.U(in, header, BytePairBlock.CREATOR); 
                } else if(c == ((char) 0x0003)) {
                    clearEvent = (ClearEvent) com.google.common.util.concurrent.c_2.U(in, header, ClearEvent.CREATOR); 
                } else if(c == ((char) 0x0004)) {
                    flaggedBlock = (FlaggedBytesBlock) com.google.common.util.concurrent.c_2.U(in, header, FlaggedBytesBlock.CREATOR); 
                } else if(c == ((char) 0x0005)) {
                    text = com.google.common.util.concurrent.c_2.V(header, in); 
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in); 
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new ParamBundle(tripleList, pairBlock, clearEvent, flaggedBlock, text);
        }
        case 5: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            CredentialStore credStoreObj = null;
            TimedBytesList timedList = null;
            LoadBlock loadBlock = null;
            RestrictionsStateHolder rsHolder = null;
            ExtraOption extraOption = null;
            AuxOption auxOption = null;
            IgnoredFlagBlock ignoredFlag = null;
            TransitionDefaults transitionDefaults = null;
            LinkedOption linkedOption = null;
            SupplementOption supplementOption = null;
            TransitionController transitionController = null;
            TrailingOption trailingOption = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch((char) header) {
                case 0x0002: {
                    credStoreObj = (CredentialStore) com.google.common.util.concurrent.c_2.U(in, header, CredentialStore.CREATOR); 
                    break;
                }
                case 0x0003: {
                    timedList = (TimedBytesList) com.google.common.util.concurrent.c_2.U(in, header, TimedBytesList.CREATOR); 
                    break;
                }
                case 0x0004: {
                    loadBlock = (LoadBlock) com.google.common.util.concurrent.c_2.U(in, header, LoadBlock.CREATOR); 
                    break;
                }
                case 0x0005: {
                    rsHolder = (RestrictionsStateHolder) com.google.common.util.concurrent.c_2.U(in, header, RestrictionsStateHolder.CREATOR); 
                    break;
                }
                case 0x0006: {
                    extraOption = (ExtraOption) com.google.common.util.concurrent.c_2.U(in, header, ExtraOption.CREATOR); 
                    break;
                }
                case 0x0007: {
                    auxOption = (AuxOption) com.google.common.util.concurrent.c_2.U(in, header, AuxOption.CREATOR); 
                    break;
                }
                case 0x0008: {
                    ignoredFlag = (IgnoredFlagBlock) com.google.common.util.concurrent.c_2.U(in, header, IgnoredFlagBlock.CREATOR); 
                    break;
                }
                case 0x0009: {
                    transitionDefaults = (TransitionDefaults) com.google.common.util.concurrent.c_2.U(in, header, TransitionDefaults.CREATOR); 
                    break;
                }
                case 0x000a: {
                    linkedOption = (LinkedOption) com.google.common.util.concurrent.c_2.U(in, header, LinkedOption.CREATOR); 
                    break;
                }
                case 0x000b: {
                    supplementOption = (SupplementOption) com.google.common.util.concurrent.c_2.U(in, header, SupplementOption.CREATOR); 
                    break;
                }
                case 0x000c: {
                    transitionController = (TransitionController) com.google.common.util.concurrent.c_2.U(in, header, TransitionController.CREATOR); 
                    break;
                }
                case 0x000d: {
                    trailingOption = (TrailingOption) com.google.common.util.concurrent.c_2.U(in, header, TrailingOption.CREATOR); 
                    break;
                }
                default:
                    com.google.common.util.concurrent.c_2.v0(header, in);
                    break;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new CompositeBlock(credStoreObj, timedList, loadBlock, rsHolder, extraOption, auxOption, ignoredFlag, transitionDefaults, linkedOption, supplementOption, transitionController, trailingOption);
        }
        case 6: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            boolean enabled = false;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0001)) {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                } else {
                    enabled = com.google.common.util.concurrent.c_2.n0(header, in); 
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new ClearEvent(enabled);
        }
        case 7: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            bytes.ByteSequence readData = null;
            byte[] comparisonVal = null;
            byte[] compareAgainst = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == 0x0001) {
                    comparisonVal = com.google.common.util.concurrent.c_2.T(header, in);
                } else if(c == 0x0002) {
                    compareAgainst = com.google.common.util.concurrent.c_2.T(header, in);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new BytePairBlock(comparisonVal == null ? null : bytes.ByteSequence.fromBytes(((int)comparisonVal.length), comparisonVal), compareAgainst == null ? readData : bytes.ByteSequence.fromBytes(((int)compareAgainst.length), compareAgainst));
        }
        case 8: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            bytes.ByteSequence readData = null;
            boolean clientComparisonEnabled = false;
            byte[] directBytes = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0002)) {
                    directBytes = com.google.common.util.concurrent.c_2.T(header, in);
                } else if(c == ((char) 0x0001)) {
                    clientComparisonEnabled = com.google.common.util.concurrent.c_2.n0(header, in);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new FlaggedBytesBlock(clientComparisonEnabled, directBytes == null ? readData : bytes.ByteSequence.fromBytes(((int)directBytes.length), directBytes));
        }
        case 9: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            byte[] deviceId = null;
            byte[] hashedAccountName = null;
            byte[] hashedAccountId = null;
            byte[] packageName = null;
            byte[] ddApiHostString = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0002)) {
                    deviceId = com.google.common.util.concurrent.c_2.T(header, in); 
                } else if(c == ((char) 0x0003)) {
                    hashedAccountName = com.google.common.util.concurrent.c_2.T(header, in); 
                } else if(c == ((char) 0x0004)) {
                    hashedAccountId = com.google.common.util.concurrent.c_2.T(header, in); 
                } else if(c == ((char) 0x0005)) {
                    packageName = com.google.common.util.concurrent.c_2.T(header, in); 
                } else if(c == ((char) 0x0006)) {
                    ddApiHostString = com.google.common.util.concurrent.c_2.T(header, in); 
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new ByteFieldsBlock(deviceId, hashedAccountName, hashedAccountId, packageName, ddApiHostString);
        }
        case 10: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            byte[] firstBytes = null;
            byte[] secondBytes = null;
            byte[] thirdBytes = null;
            String[] strings = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0002)){
                    if(c != ((char) 0x0003)){
                        if(c != ((char) 0x0004)){
                            if(c != ((char) 0x0005)){
                                com.google.common.util.concurrent.c_2.v0(header, in);
                            } else {
                                int size = com.google.common.util.concurrent.c_2.r0(header, in);
                                int start = in.dataPosition();
                                if (size == 0) {
                                    strings = null;
                                } else {
                                    strings = in.createStringArray();
                                    in.setDataPosition(start + size);
                                }
                            }
                        } else { 
                        thirdBytes = com.google.common.util.concurrent.c_2.T(header, in); }
                    } else { 
                    secondBytes = com.google.common.util.concurrent.c_2.T(header, in); }
                } else { 
                firstBytes = com.google.common.util.concurrent.c_2.T(header, in); }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new DeviceIdBlock(firstBytes, secondBytes, thirdBytes, strings);
        }
        case 11: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            int code = 0;
            String message = null;
            int extraCode = 0;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0002)) {
                    code = com.google.common.util.concurrent.c_2.p0(header, in);
                } else if(c == ((char) 0x0003)) {
                    message = com.google.common.util.concurrent.c_2.V(header, in);
                } else if(c == ((char) 0x0004)) {
                    extraCode = com.google.common.util.concurrent.c_2.p0(header, in);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new CodedMessage(code, extraCode, message);
        }
        case 12: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            byte[] field2 = null;
            byte[] field3 = null;
            byte[] field4 = null;
            long field1 = 0L;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0002)){
                field2 = com.google.common.util.concurrent.c_2.T(header, in); } else if(c == ((char) 0x0003)){
                field3 = com.google.common.util.concurrent.c_2.T(header, in); } else if(c == ((char) 0x0004)){
                field4 = com.google.common.util.concurrent.c_2.T(header, in); } else if(c == ((char) 0x0001)){
                field1 = com.google.common.util.concurrent.c_2.q0(header, in); } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new TimedBytesEntry(field1, field2, field3, field4);
        }
        case 13: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            ArrayList entries = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0001)){ 
                    com.google.common.util.concurrent.c_2.v0(header, in);
                } else {
                entries = com.google.common.util.concurrent.c_2.X(in, header, TimedBytesEntry.CREATOR); }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new TimedBytesList(entries);
        }
        case 14: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0001)){ 
                    com.google.common.util.concurrent.c_2.v0(header, in);
                } else {
                // the flag is read but not kept
                com.google.common.util.concurrent.c_2.n0(header, in); }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new IgnoredFlagBlock();
        }
        case 15: {
            int errorCode = in.readInt();
            try {
                return ErrorCodeKind.fromCode(errorCode);
            } catch (ErrorCode$UnsupportedErrorCodeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        case 16: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            String credStore = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c != ((char) 0x0002)){
                    com.google.common.util.concurrent.c_2.v0(header, in);
                } else {
                credStore = com.google.common.util.concurrent.c_2.V(header, in); }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new CredentialStore(credStore);
        }
        case 17: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            int statusCode = 0;
            IBinder icb = null;
            IBinder ecb = null;
            PendingIntent pendingIntent = null;
            String sessionToken = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0001)) { 
                    statusCode = com.google.common.util.concurrent.c_2.p0(header, in);
                } else if(c == ((char) 0x0002)){ 
                    icb = com.google.common.util.concurrent.c_2.o0(header, in);
                } else if(c == ((char) 0x0003)){
                    ecb = com.google.common.util.concurrent.c_2.o0(header, in);
                } else if(c == ((char) 0x0004)){
                    pendingIntent = (PendingIntent) com.google.common.util.concurrent.c_2.U(in, header, PendingIntent.CREATOR);
                } else if(c != ((char) 0x0006)){
                    com.google.common.util.concurrent.c_2.v0(header, in);
                } else {
                sessionToken = com.google.common.util.concurrent.c_2.V(header, in); }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new location.BinderCallbackRequest(statusCode, icb, ecb, pendingIntent, sessionToken);
        }
        case 18: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            LocationRequest request = null;
            ArrayList clientEntries = null;
            boolean field8 = false;
            boolean field9 = false;
            boolean field11 = false;
            boolean field12 = false;
            long field14 = Long.MAX_VALUE;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        request = (LocationRequest) com.google.common.util.concurrent.c_2.U(in, header, LocationRequest.CREATOR);
                        continue;
                    case '\u0005':
                        clientEntries = com.google.common.util.concurrent.c_2.X(in, header, client.ClientEntry.CREATOR);
                        continue;
                    case '\b':
                        field8 = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\t':
                        field9 = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\u000b':
                        field11 = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\f':
                        field12 = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\r':
                        // the string is read but not kept
                        com.google.common.util.concurrent.c_2.V(header, in);
                        continue;
                    case '\u000e':
                        field14 = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new location.LocationRequestWrapper(request, clientEntries, field8, field9, field11, field12, field14);
        }
        case 19: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            int operation = 1;
            location.LocationRequestWrapper requestWrapper = null;
            IBinder firstBinder = null;
            IBinder secondBinder = null;
            PendingIntent pendingIntent = null;
            IBinder thirdBinder = null;
            String tag = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        operation = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0002':
                        requestWrapper = (location.LocationRequestWrapper) com.google.common.util.concurrent.c_2.U(in, header, location.LocationRequestWrapper.CREATOR);
                        continue;
                    case '\u0003':
                        firstBinder = com.google.common.util.concurrent.c_2.o0(header, in);
                        continue;
                    case '\u0004':
                        pendingIntent = (PendingIntent) com.google.common.util.concurrent.c_2.U(in, header, PendingIntent.CREATOR);
                        continue;
                    case '\u0005':
                        secondBinder = com.google.common.util.concurrent.c_2.o0(header, in);
                        continue;
                    case '\u0006':
                        thirdBinder = com.google.common.util.concurrent.c_2.o0(header, in);
                        continue;
                    case '\b':
                        tag = com.google.common.util.concurrent.c_2.V(header, in);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new location.LocationUpdateRequest(operation, requestWrapper, firstBinder, secondBinder, pendingIntent, thirdBinder, tag);
        }
        case 20: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            int id = 0;
            String firstName = null;
            String secondName = null;
            String thirdName = null;
            ArrayList results = null;
            location.CallerInfo parent = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        id = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0003':
                        firstName = com.google.common.util.concurrent.c_2.V(header, in);
                        continue;
                    case '\u0004':
                        secondName = com.google.common.util.concurrent.c_2.V(header, in);
                        continue;
                    case '\u0006':
                        thirdName = com.google.common.util.concurrent.c_2.V(header, in);
                        continue;
                    case '\u0007':
                        parent = (location.CallerInfo) com.google.common.util.concurrent.c_2.U(in, header, location.CallerInfo.CREATOR);
                        continue;
                    case '\b':
                        results = com.google.common.util.concurrent.c_2.X(in, header, FilteredDevicesResult.CREATOR);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new location.CallerInfo(id, firstName, secondName, thirdName, results, parent);
        }
        case 21: {
            Status status = null;
            int end = com.google.common.util.concurrent.c_2.z0(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                if((char) header == 0x0001) {
                    status = (Status) com.google.common.util.concurrent.c_2.U(in, header, Status.CREATOR);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new location.StatusResult(status);
        }
        case 22: {
            long duration = Long.MAX_VALUE;
            int triggerType = 0;
            int end = com.google.common.util.concurrent.c_2.z0(in);
            boolean isDebug = false;
            location.CallerInfo callerInfo = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if (c == ((char) 0x0001)) {
                    duration = com.google.common.util.concurrent.c_2.q0(header, in);
                } else if (c == ((char) 0x0002)) {
                    triggerType = com.google.common.util.concurrent.c_2.p0(header, in);
                } else if (c == ((char) 0x0003)) {
                    isDebug = com.google.common.util.concurrent.c_2.n0(header, in);
                } else if (c == ((char) 0x0005)) {
                    callerInfo = (location.CallerInfo) com.google.common.util.concurrent.c_2.U(in, header, location.CallerInfo.CREATOR);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new query.HistoryQuery(duration, triggerType, isDebug, callerInfo);
        }
        case 23: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            query.AvailabilityStatus[] statuses = null;
            long elapsed = 0L;
            int firstStatus = 1;
            int secondStatus = 1;
            int overallStatus = 1000;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        firstStatus = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0002':
                        secondStatus = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0003':
                        elapsed = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0004':
                        overallStatus = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0005':
                        statuses = (query.AvailabilityStatus[]) com.google.common.util.concurrent.c_2.W(in, header, query.AvailabilityStatus.CREATOR);
                        continue;
                    case '\u0006':
                        // the flag is read but not kept
                        com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new LocationAvailability(overallStatus, firstStatus, secondStatus, elapsed, statuses);
        }
        case 24: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            WorkSource workSource = new WorkSource();
            location.CallerInfo callerInfo = null;
            boolean waitPrecise = false;
            int granularity = 0;
            int throttle = 0;
            boolean bypass = false;
            long maxAge = -1L;
            float minDistance = 0.0F;
            int maxUpdates = Integer.MAX_VALUE;
            long expiry = Long.MAX_VALUE;
            long duration = Long.MAX_VALUE;
            long delay = 0L;
            long minInterval = 600000L;
            long interval = 3600000L;
            int mode = 102;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        mode = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0002':
                        interval = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0003':
                        minInterval = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0005':
                        expiry = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0006':
                        maxUpdates = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0007':
                        com.google.common.util.concurrent.c_2.C0(in, header, 4);
                        minDistance = in.readFloat();
                        continue;
                    case '\b':
                        delay = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\t':
                        waitPrecise = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\n':
                        duration = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u000b':
                        maxAge = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\f':
                        granularity = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\r':
                        throttle = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u000f':
                        bypass = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\u0010':
                        workSource = (WorkSource) com.google.common.util.concurrent.c_2.U(in, header, WorkSource.CREATOR);
                        continue;
                    case '\u0011':
                        callerInfo = (location.CallerInfo) com.google.common.util.concurrent.c_2.U(in, header, location.CallerInfo.CREATOR);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new LocationRequest(mode, interval, minInterval, delay, expiry, duration, maxUpdates, minDistance, waitPrecise, maxAge, granularity, throttle, bypass, workSource, callerInfo);
        }
        case 25: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            List list = LocationResult.q;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if(c == ((char) 0x0001)) {
                    list = com.google.common.util.concurrent.c_2.X(in, header, Location.CREATOR);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new LocationResult(list);
        }
        case 26: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            long minInterval = -1L;
            long duration = -1L;
            int maxItems = 1;
            int interval = 1;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                char c = (char) header;
                if (c == ((char) 0x0001)) {
                    maxItems = com.google.common.util.concurrent.c_2.p0(header, in);
                } else if (c == ((char) 0x0002)) {
                    interval = com.google.common.util.concurrent.c_2.p0(header, in);
                } else if (c == ((char) 0x0003)) {
                    minInterval = com.google.common.util.concurrent.c_2.q0(header, in);
                } else if (c == ((char) 0x0004)) {
                    duration = com.google.common.util.concurrent.c_2.q0(header, in);
                } else {
                    com.google.common.util.concurrent.c_2.v0(header, in);
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new query.AvailabilityStatus(maxItems, interval, minInterval, duration);
        }
        case 27: {
            int end = com.google.common.util.concurrent.c_2.z0(in);
            WorkSource workSource = new WorkSource();
            location.CallerInfo callerInfo = null;
            long minSurveyIntervalMillis = Long.MAX_VALUE;
            int debugMode = 0;
            boolean flag = false;
            int states = 0;
            long minTimeBetweenSurveysMillis = Long.MAX_VALUE;
            int mode = 102;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch ((char) header) {
                    case '\u0001':
                        minSurveyIntervalMillis = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0002':
                        debugMode = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0003':
                        mode = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\u0004':
                        minTimeBetweenSurveysMillis = com.google.common.util.concurrent.c_2.q0(header, in);
                        continue;
                    case '\u0005':
                        flag = com.google.common.util.concurrent.c_2.n0(header, in);
                        continue;
                    case '\u0006':
                        workSource = (WorkSource) com.google.common.util.concurrent.c_2.U(in, header, WorkSource.CREATOR);
                        continue;
                    case '\u0007':
                        states = com.google.common.util.concurrent.c_2.p0(header, in);
                        continue;
                    case '\t':
                        callerInfo = (location.CallerInfo) com.google.common.util.concurrent.c_2.U(in, header, location.CallerInfo.CREATOR);
                        continue;
                    default:
                        com.google.common.util.concurrent.c_2.v0(header, in);
                        continue;
                }
            }
            com.google.common.util.concurrent.c_2.b0(end, in);
            return new query.CurrentLocationQuery(minSurveyIntervalMillis, debugMode, mode, minTimeBetweenSurveysMillis, flag, states, workSource, callerInfo);
        }
        case 28:
            return new saved.SavedState(in);
        default:
            return new saved.SavedRecord(in);
        }
    }

    @Override
    public final Object[] newArray (int size) {
        switch(kind) {
        case 0: {
            return new LoadBlock[size];
        }
        case 1: {
            return new TransitionState[size];
        }
        case 2: {
            return new ShortTripleList[size];
        }
        case 3: {
            return new ShortTriple[size];
        }
        case 4: {
            return new ParamBundle[size];
        }
        case 5: {
            return new CompositeBlock[size];
        }
        case 6: {
            return new ClearEvent[size];
        }
        case 7: {
            return new BytePairBlock[size];
        }
        case 8: {
            return new FlaggedBytesBlock[size];
        }
        case 9: {
            return new ByteFieldsBlock[size];
        }
        case 10: {
            return new DeviceIdBlock[size];
        }
        case 11: {
            return new CodedMessage[size];
        }
        case 12: {
            return new TimedBytesEntry[size];
        }
        case 13: {
            return new TimedBytesList[size];
        }
        case 14: {
            return new IgnoredFlagBlock[size];
        }
        case 15: {
          return new ErrorCodeKind[size];
        }
        case 16: {
          return new CredentialStore[size];
        }
        case 17: {
          return new location.BinderCallbackRequest[size];
        }
        case 18: {
            return new location.LocationRequestWrapper[size];
        }
        case 19: {
            return new location.LocationUpdateRequest[size];
        }
        case 20: {
          return new location.CallerInfo[size];
        }
        case 21: {
          return new location.StatusResult[size];
        }
        case 22: {
          return new query.HistoryQuery[size];
        }
        case 23: {
            return new LocationAvailability[size];
        }
        case 24: {
            return new LocationRequest[size];
        }
        case 25: {
            return new LocationResult[size];
        }
        case 26: {
            return new query.AvailabilityStatus[size];
        }
        case 27: {
            return new query.CurrentLocationQuery[size];
        }
        case 28: {
            return new saved.SavedState[size];
        }
        default:
        return new saved.SavedRecord[size];
        }
    }
}
