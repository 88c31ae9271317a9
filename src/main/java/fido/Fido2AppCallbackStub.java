/*
 * Receives one Binder callback from the FIDO2 service and settles a task with it. The constructor
 * registers this object under the IFido2AppCallbacks descriptor. onTransact unpacks transaction
 * code 1 into a Status and an optional PendingIntent, then passes both, with the stored
 * TaskCompletionSource, to TaskResults.complete.
 */
package fido;

import taskutil.TaskResults;

import parcel.ParcelHelper;

import android.app.PendingIntent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import strings.HashUtils;

import tasks.TaskCompletionSource;

public final class Fido2AppCallbackStub extends Binder implements IInterface {
    /**
     * Completed through TaskResults.complete each time transaction code 1 is handled.
     */
    public final TaskCompletionSource callback;

    public Fido2AppCallbackStub(TaskCompletionSource taskCompletionSource) {
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
        this.callback = taskCompletionSource;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so higher codes are system transactions that
        // Binder's own onTransact answers. Any it doesn't answer still reach the code check below
        // and return false.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Calls with user codes must begin with this interface's descriptor; enforceInterface
            // throws if they don't.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> statusCreator = Status.CREATOR;
        int token = ParcelHelper.token;
        // Each value is preceded by an int flag: nonzero means a parcelable follows, and zero
        // gives null. A parcel holding 1, a Status and then 0 yields that Status and a null
        // intent.
        Status status = parcel.readInt() != 0 ? (Status) statusCreator.createFromParcel(parcel) : null;
        Parcelable.Creator<PendingIntent> creator = PendingIntent.CREATOR;
        PendingIntent intent = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        int iDataAvail = parcel.dataAvail();
        // Leftover bytes mean the caller wrote more than this layout reads, so the call fails
        // before the task is completed.
        if (iDataAvail > 0) {
            throw new BadParcelableException(HashUtils.format(iDataAvail, "Parcel data not fully consumed, unread size: "));
        }
        TaskResults.complete(status, intent, this.callback);
        return true;
    }
}
