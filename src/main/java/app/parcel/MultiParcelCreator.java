package app.parcel;

import app.common.AccountRequest;
import app.common.AccountResponse;
import app.common.ConfigFlags;
import app.common.ConnectionPayload;
import app.common.ExtendedConfig;
import app.common.IdEntry;
import app.common.RecordBatch;
import app.common.ServiceRequest;
import app.common.TimedRecord;

import app.parcel2.AuthenticationResponse;
import app.parcel2.BindingStatus;
import app.parcel2.ConnectionStateInfo;
import app.parcel2.CredentialDescriptor;
import app.parcel2.CredentialRecord;
import app.parcel2.CredentialRequest;
import app.parcel2.CredentialType;
import app.parcel2.EncodedArrays;
import app.parcel2.EncodedTriple;
import app.parcel2.FlagHolder;
import app.parcel2.LongValueHolder;
import app.parcel2.NamedValue;
import app.parcel2.RegistrationResponse;
import app.parcel2.RestrictionsStateHolder;
import app.parcel2.SuccessResponse;
import app.parcel2.SwitchHolder;
import app.parcel2.TokenValue;
import app.parcel2.TransitionDefaults;
import app.parcel2.UserInfo;

import app.bytes.TransitionController;

import app.state.IntSavedState;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$UnsupportedTokenBindingStatusException;
import com.google.common.util.concurrent.c_2;
import com.google.common.util.concurrent.d_2;

import java.util.ArrayList;

/**
 * A single Parcelable.Creator serving many parcelable types; {@code kind} selects the type.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    public static void writeToParcel(ServiceRequest value, Parcel parcel, int flags) {
        int start = d_2.G0(20293, parcel);
        int version = value.version;
        d_2.J0(parcel, 1, 4);
        parcel.writeInt(version);
        d_2.J0(parcel, 2, 4);
        parcel.writeInt(value.serviceCode);
        d_2.J0(parcel, 3, 4);
        parcel.writeInt(value.apiLevel);
        d_2.D0(parcel, 4, value.name);
        d_2.B0(parcel, 5, value.binder);
        d_2.E0(parcel, 6, value.scopes, flags);
        d_2.z0(parcel, 7, value.extras);
        d_2.C0(parcel, 8, value.account, flags);
        d_2.E0(parcel, 10, value.items, flags);
        d_2.E0(parcel, 11, value.extraItems, flags);
        d_2.J0(parcel, 12, 4);
        parcel.writeInt(value.flagged ? 1 : 0);
        d_2.J0(parcel, 13, 4);
        parcel.writeInt(value.mode);
        int flag = value.enabled ? 1 : 0;
        d_2.J0(parcel, 14, 4);
        parcel.writeInt(flag);
        d_2.D0(parcel, 15, value.tag);
        d_2.I0(start, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                int end = c_2.z0(parcel);
                PendingIntent intent = null;
                int first = 0;
                int second = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    c_2.v0(header, parcel);
                                } else {
                                    text = c_2.V(header, parcel);
                                }
                            } else {
                                intent = (PendingIntent) c_2.U(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            second = c_2.p0(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new ResultInfo(first, second, intent, text);
            }
            case 1: {
                int end = c_2.z0(parcel);
                long time = -1;
                int first = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                c_2.v0(header, parcel);
                            } else {
                                time = c_2.q0(header, parcel);
                            }
                        } else {
                            first = c_2.p0(header, parcel);
                        }
                    } else {
                        text = c_2.V(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new FilteredDevicesResult(first, time, text);
            }
            case 2: {
                int end = c_2.z0(parcel);
                boolean flag = false;
                int first = 0;
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    c_2.v0(header, parcel);
                                } else {
                                    first = c_2.p0(header, parcel);
                                }
                            } else {
                                second = c_2.p0(header, parcel);
                            }
                        } else {
                            text = c_2.V(header, parcel);
                        }
                    } else {
                        flag = c_2.n0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new TransitionState(text, second, first, flag);
            }
            case 3:
                return new ParcelImpl(parcel);
            case 4: {
                int end = c_2.z0(parcel);
                String text = null;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            c_2.v0(header, parcel);
                        } else {
                            text = c_2.V(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new Scope(first, text);
            }
            case 5: {
                int end = c_2.z0(parcel);
                String text = null;
                ResultInfo info = null;
                int first = 0;
                PendingIntent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    c_2.v0(header, parcel);
                                } else {
                                    info = (ResultInfo) c_2.U(parcel, header, ResultInfo.CREATOR);
                                }
                            } else {
                                intent = (PendingIntent) c_2.U(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            text = c_2.V(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new Status(first, text, intent, info);
            }
            case 6: {
                int end = c_2.z0(parcel);
                String text = null;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            c_2.v0(header, parcel);
                        } else {
                            text = c_2.V(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new IdEntry(first, text);
            }
            case 7: {
                int end = c_2.z0(parcel);
                ArrayList list = null;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            c_2.v0(header, parcel);
                        } else {
                            list = c_2.X(parcel, header, TimedRecord.CREATOR);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new RecordBatch(first, list);
            }
            case 8: {
                int end = c_2.z0(parcel);
                int last = -1;
                int first = 0;
                int second = 0;
                int third = 0;
                int state = 0;
                String text = null;
                String protocol = null;
                long connectedAt = 0L;
                long lastSeen = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    switch (code) {
                        case 1:
                            first = c_2.p0(header, parcel);
                            break;
                        case 2:
                            second = c_2.p0(header, parcel);
                            break;
                        case 3:
                            third = c_2.p0(header, parcel);
                            break;
                        case 4:
                            connectedAt = c_2.q0(header, parcel);
                            break;
                        case 5:
                            lastSeen = c_2.q0(header, parcel);
                            break;
                        case 6:
                            text = c_2.V(header, parcel);
                            break;
                        case 7:
                            protocol = c_2.V(header, parcel);
                            break;
                        case 8:
                            state = c_2.p0(header, parcel);
                            break;
                        case 9:
                            last = c_2.p0(header, parcel);
                            break;
                        default:
                            c_2.v0(header, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new TimedRecord(first, second, third, connectedAt, lastSeen, text, protocol, state, last);
            }
            case 9: {
                int end = c_2.z0(parcel);
                Account account = null;
                int first = 0;
                int second = 0;

                GoogleSignInAccount account1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    c_2.v0(header, parcel);
                                } else {
                                    account1 = (GoogleSignInAccount) c_2.U(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                second = c_2.p0(header, parcel);
                            }
                        } else {
                            account = (Account) c_2.U(parcel, header, Account.CREATOR);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new AccountRequest(first, account, second, account1);
            }
            case 10: {
                int end = c_2.z0(parcel);
                int first = 0;
                boolean flag = false;
                boolean flag1 = false;
                IBinder binder = null;
                ResultInfo info = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    if (code != '\u0005') {
                                        c_2.v0(header, parcel);
                                    } else {
                                        flag1 = c_2.n0(header, parcel);
                                    }
                                } else {
                                    flag = c_2.n0(header, parcel);
                                }
                            } else {
                                info = (ResultInfo) c_2.U(parcel, header, ResultInfo.CREATOR);
                            }
                        } else {
                            binder = c_2.o0(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new AccountResponse(first, binder, info, flag, flag1);
            }
            case 11: {
                int end = c_2.z0(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                boolean flag = false;
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    if (code != '\u0005') {
                                        c_2.v0(header, parcel);
                                    } else {
                                        third = c_2.p0(header, parcel);
                                    }
                                } else {
                                    second = c_2.p0(header, parcel);
                                }
                            } else {
                                flag1 = c_2.n0(header, parcel);
                            }
                        } else {
                            flag = c_2.n0(header, parcel);
                        }
                    } else {
                        first = c_2.p0(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new ConfigFlags(first, second, third, flag, flag1);
            }
            case 12: {
                int end = c_2.z0(parcel);
                Bundle bundle = null;
                ExtendedConfig config = null;
                int first = 0;
                FilteredDevicesResult[] filtered = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    if (code != '\u0001') {
                        if (code != '\u0002') {
                            if (code != '\u0003') {
                                if (code != '\u0004') {
                                    c_2.v0(header, parcel);
                                } else {
                                    config = (ExtendedConfig) c_2.U(parcel, header, ExtendedConfig.CREATOR);
                                }
                            } else {
                                first = c_2.p0(header, parcel);
                            }
                        } else {
                            filtered = (FilteredDevicesResult[]) c_2.W(parcel, header, FilteredDevicesResult.CREATOR);
                        }
                    } else {
                        bundle = c_2.S(header, parcel);
                    }
                }
                c_2.b0(end, parcel);
                ConnectionPayload result = new ConnectionPayload();
                result.extras = bundle;
                result.results = filtered;
                result.code = first;
                result.config = config;
                return result;
            }
            case 13: {
                int end = c_2.z0(parcel);
                ConfigFlags configFlags = null;
                int[] ints = null;
                int[] ints1 = null;
                boolean flag = false;
                boolean flag1 = false;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    switch (code) {
                        case 1:
                            configFlags = (ConfigFlags) c_2.U(parcel, header, ConfigFlags.CREATOR);
                            break;
                        case 2:
                            flag = c_2.n0(header, parcel);
                            break;
                        case 3:
                            flag1 = c_2.n0(header, parcel);
                            break;
                        case 4: {
                            int size = c_2.r0(header, parcel);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                ints = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            } else {
                                ints = null;
                            }
                            break;
                        }
                        case 5:
                            first = c_2.p0(header, parcel);
                            break;
                        case 6: {
                            int size = c_2.r0(header, parcel);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                ints1 = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            } else {
                                ints1 = null;
                            }
                            break;
                        }
                        default:
                            c_2.v0(header, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new ExtendedConfig(configFlags, flag, flag1, ints, first, ints1);
            }
            case 14: {
                int end = c_2.z0(parcel);
                Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
                Bundle bundle = new Bundle();
                FilteredDevicesResult[] filtered = ServiceRequest.EMPTY_RESULTS;
                FilteredDevicesResult[] filtered1 = filtered;
                String text = null;
                IBinder binder = null;
                Account account = null;
                String text1 = null;
                int first = 0;
                int second = 0;
                int third = 0;
                boolean flag = false;
                int fourth = 0;
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char code = (char) header;
                    switch (code) {
                        case 1:
                            first = c_2.p0(header, parcel);
                            break;
                        case 2:
                            second = c_2.p0(header, parcel);
                            break;
                        case 3:
                            third = c_2.p0(header, parcel);
                            break;
                        case 4:
                            text = c_2.V(header, parcel);
                            break;
                        case 5:
                            binder = c_2.o0(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) c_2.W(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = c_2.S(header, parcel);
                            break;
                        case 8:
                            account = (Account) c_2.U(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            filtered = (FilteredDevicesResult[]) c_2.W(parcel, header, FilteredDevicesResult.CREATOR);
                            break;
                        case 11:
                            filtered1 = (FilteredDevicesResult[]) c_2.W(parcel, header, FilteredDevicesResult.CREATOR);
                            break;
                        case 12:
                            flag = c_2.n0(header, parcel);
                            break;
                        case 13:
                            fourth = c_2.p0(header, parcel);
                            break;
                        case 14:
                            flag1 = c_2.n0(header, parcel);
                            break;
                        case 15:
                            text1 = c_2.V(header, parcel);
                            break;
                        default:
                            c_2.v0(header, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new ServiceRequest(first, second, third, text, binder, scopes, bundle, account, filtered, filtered1, flag, fourth, flag1, text1);
            }
            case 15: {
                IntSavedState state = new IntSavedState(parcel);
                state.savedValue = parcel.readInt();
                return state;
            }
            case 16: {
                int end = c_2.z0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        flag = c_2.n0(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new RestrictionsStateHolder(flag);
            }
            case 17: {
                int end = c_2.z0(parcel);
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        value = c_2.q0(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new LongValueHolder(value);
            }
            case 18: {
                int end = c_2.z0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        flag = c_2.n0(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new FlagHolder(flag);
            }
            case 19: {
                int end = c_2.z0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        flag = c_2.n0(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new SwitchHolder(flag);
            }
            case 20: {
                int end = c_2.z0(parcel);
                String id = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        id = c_2.V(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new TransitionDefaults(id);
            }
            case 21: {
                int end = c_2.z0(parcel);
                int flags = 0;
                byte[] entryExit = null;
                byte[] reveal = null;
                byte[] confirm = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    char field = (char) code;
                    switch (field) {
                        case 1:
                            entryExit = c_2.T(code, parcel);
                            break;
                        case 2:
                            reveal = c_2.T(code, parcel);
                            break;
                        case 3:
                            confirm = c_2.T(code, parcel);
                            break;
                        case 4:
                            flags = c_2.p0(code, parcel);
                            break;
                        default:
                            c_2.v0(code, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new EncodedTriple(
                        entryExit == null ? null : TransitionController.fromBytes(entryExit.length, entryExit),
                        reveal == null ? null : TransitionController.fromBytes(reveal.length, reveal),
                        confirm == null ? null : TransitionController.fromBytes(confirm.length, confirm),
                        flags
                );
            }
            case 22: {
                int end = c_2.z0(parcel);
                byte[][] codes = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        int size = c_2.r0(code, parcel);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            int count = parcel.readInt();
                            byte[][] values = new byte[count][];
                            for (int i = 0; i < count; i = i + 1) {
                                values[i] = parcel.createByteArray();
                            }
                            codes = values;
                            parcel.setDataPosition(start + size);
                        } else {
                            codes = null;
                        }
                    }
                }
                c_2.b0(end, parcel);
                return new EncodedArrays(codes);
            }
            case 23: {
                int end = c_2.z0(parcel);
                String action = null;
                String state = null;
                byte[] stateData = null;
                RegistrationResponse registration = null;
                SuccessResponse success = null;
                AuthenticationResponse authentication = null;
                ConnectionStateInfo connectionState = null;
                String style = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    char field = (char) code;
                    switch (field) {
                        case 1:
                            action = c_2.V(code, parcel);
                            break;
                        case 2:
                            state = c_2.V(code, parcel);
                            break;
                        case 3:
                            stateData = c_2.T(code, parcel);
                            break;
                        case 4:
                            registration = (RegistrationResponse) c_2.U(parcel, code, RegistrationResponse.CREATOR);
                            break;
                        case 5:
                            success = (SuccessResponse) c_2.U(parcel, code, SuccessResponse.CREATOR);
                            break;
                        case 6:
                            authentication = (AuthenticationResponse) c_2.U(parcel, code, AuthenticationResponse.CREATOR);
                            break;
                        case 7:
                            connectionState = (ConnectionStateInfo) c_2.U(parcel, code, ConnectionStateInfo.CREATOR);
                            break;
                        case 8:
                            style = c_2.V(code, parcel);
                            break;
                        case 9:
                            // read and discarded
                            c_2.V(code, parcel);
                            break;
                        default:
                            c_2.v0(code, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new CredentialRecord(action, state, stateData, registration, success, authentication, connectionState, style);
            }
            case 24: {
                int end = c_2.z0(parcel);
                String rpId = null;
                byte[] id = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    char field = (char) code;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            if (field != '\u0004') {
                                c_2.v0(code, parcel);
                            } else {
                                list = c_2.X(parcel, code, Transport.CREATOR);
                            }
                        } else {
                            id = c_2.T(code, parcel);
                        }
                    } else {
                        rpId = c_2.V(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new CredentialDescriptor(rpId, id, list);
            }
            case 25: {
                int end = c_2.z0(parcel);
                byte[] clientDataHash = null;
                Double alwaysIncludeToken = null;
                String context = null;
                ArrayList tokenBindings = null;
                Integer extensionId = null;
                NamedValue rp = null;
                String origin = null;
                UserInfo user = null;
                Long timeoutSeconds = null;
                String rpId = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    char field = (char) code;
                    switch (field) {
                        case 2:
                            clientDataHash = c_2.T(code, parcel);
                            break;
                        case 3: {
                            int size = c_2.r0(code, parcel);
                            if (size != 0) {
                                c_2.B0(parcel, size, 8);
                                alwaysIncludeToken = parcel.readDouble();
                            } else {
                                alwaysIncludeToken = null;
                            }
                            break;
                        }
                        case 4:
                            context = c_2.V(code, parcel);
                            break;
                        case 5:
                            tokenBindings = c_2.X(parcel, code, CredentialDescriptor.CREATOR);
                            break;
                        case 6: {
                            int size = c_2.r0(code, parcel);
                            if (size != 0) {
                                c_2.B0(parcel, size, 4);
                                extensionId = parcel.readInt();
                            } else {
                                extensionId = null;
                            }
                            break;
                        }
                        case 7:
                            rp = (NamedValue) c_2.U(parcel, code, NamedValue.CREATOR);
                            break;
                        case 8:
                            origin = c_2.V(code, parcel);
                            break;
                        case 9:
                            user = (UserInfo) c_2.U(parcel, code, UserInfo.CREATOR);
                            break;
                        case 10: {
                            int size = c_2.r0(code, parcel);
                            if (size != 0) {
                                c_2.B0(parcel, size, 8);
                                timeoutSeconds = parcel.readLong();
                            } else {
                                timeoutSeconds = null;
                            }
                            break;
                        }
                        case 11:
                            rpId = c_2.V(code, parcel);
                            break;
                        case 12:
                            resultReceiver = (ResultReceiver) c_2.U(parcel, code, ResultReceiver.CREATOR);
                            break;
                        default:
                            c_2.v0(code, parcel);
                            break;
                    }
                }
                c_2.b0(end, parcel);
                return new CredentialRequest(
                        clientDataHash,
                        alwaysIncludeToken,
                        context,
                        tokenBindings,
                        extensionId,
                        rp,
                        origin,
                        user,
                        timeoutSeconds,
                        rpId,
                        resultReceiver
                );
            }
            case 26: {
                String token = parcel.readString();
                try {
                    return CredentialType.fromString(token);
                } catch (PublicKeyCredentialType$UnsupportedPublicKeyCredTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            case 27: {
                int end = c_2.z0(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    if ((char) code != '\u0001') {
                        c_2.v0(code, parcel);
                    } else {
                        token = c_2.V(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new TokenValue(token);
            }
            case 28: {
                String token = parcel.readString();
                try {
                    return BindingStatus.fromString(token);
                } catch (TokenBinding$UnsupportedTokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                int end = c_2.z0(parcel);
                String key = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int code = parcel.readInt();
                    char field = (char) code;
                    if (field != '\u0002') {
                        if (field != '\u0003') {
                            c_2.v0(code, parcel);
                        } else {
                            value = c_2.V(code, parcel);
                        }
                    } else {
                        key = c_2.V(code, parcel);
                    }
                }
                c_2.b0(end, parcel);
                return new NamedValue(key, value);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ResultInfo[size];
            case 1:
                return new FilteredDevicesResult[size];
            case 2:
                return new TransitionState[size];
            case 3:
                return new ParcelImpl[size];
            case 4:
                return new Scope[size];
            case 5:
                return new Status[size];
            case 6:
                return new IdEntry[size];
            case 7:
                return new RecordBatch[size];
            case 8:
                return new TimedRecord[size];
            case 9:
                return new AccountRequest[size];
            case 10:
                return new AccountResponse[size];
            case 11:
                return new ConfigFlags[size];
            case 12:
                return new ConnectionPayload[size];
            case 13:
                return new ExtendedConfig[size];
            case 14:
                return new ServiceRequest[size];
            case 15:
                return new IntSavedState[size];
            case 16:
                return new RestrictionsStateHolder[size];
            case 17:
                return new LongValueHolder[size];
            case 18:
                return new FlagHolder[size];
            case 19:
                return new SwitchHolder[size];
            case 20:
                return new TransitionDefaults[size];
            case 21:
                return new EncodedTriple[size];
            case 22:
                return new EncodedArrays[size];
            case 23:
                return new CredentialRecord[size];
            case 24:
                return new CredentialDescriptor[size];
            case 25:
                return new CredentialRequest[size];
            case 26:
                return new CredentialType[size];
            case 27:
                return new TokenValue[size];
            case 28:
                return new BindingStatus[size];
            default:
                return new NamedValue[size];
        }
    }
}
