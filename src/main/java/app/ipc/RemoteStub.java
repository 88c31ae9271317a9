/*
 * Server side of a Binder interface that registers itself under the descriptor and routes incoming
 * transactions by kind. Kind 0 hands them to dispatchReply, kind 1 to dispatchDefault, which
 * returns false unless overridden, and any other kind to dispatchVoid, which gets no reply Parcel.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
   public final int kind;

   public RemoteStub(String descriptor, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1: {
            this.attachInterface(this, descriptor);
            break;
         }
         case 2: {
            this.attachInterface(this, descriptor);
            break;
         }
         default: {
            this.attachInterface(this, descriptor);
         }
      }

   }

   public abstract boolean dispatchReply(int code, Parcel data, Parcel reply);

   public abstract boolean dispatchVoid(int code, Parcel data);

   public boolean dispatchDefault(int code, Parcel data, Parcel reply) {
      return false;
   }

   @Override
   public final IBinder asBinder() {
      int kind = this.kind;
      return this;
   }

   /**
    * Codes above 16777215, which is IBinder.LAST_CALL_TRANSACTION, go to Binder's own handling
    * first. Codes at or below it must carry this stub's interface token, and enforceInterface
    * throws SecurityException otherwise. A system code that Binder does not handle still falls
    * through to the dispatch method.
    */
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (this.kind) {
         case 0: {
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(this.getInterfaceDescriptor());
            }

            return this.dispatchReply(code, data, reply);
         }
         case 1: {
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(this.getInterfaceDescriptor());
            }

            return this.dispatchDefault(code, data, reply);
         }
         default: {
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(this.getInterfaceDescriptor());
            }

            return this.dispatchVoid(code, data);
         }
      }
   }
}
