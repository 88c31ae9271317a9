/*
 * Client side of a Binder interface that wraps a remote IBinder and its descriptor. A request
 * Parcel comes from obtainRequest or obtainKindRequest with the descriptor token already written;
 * the caller fills it and passes it to a transact method, which always recycles it. transactVoid
 * and transactOneway recycle the reply as well, while the others return it for the caller to read
 * and recycle.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
   public final int kind;
   public final IBinder mRemote;
   public final String mDescriptor;

   public RemoteProxy(IBinder remote, String desc, int kind) {
      this.kind = kind;
      this.mRemote = remote;
      this.mDescriptor = desc;
   }

   /**
    * Flags 0 make the call wait for the answer; readException rethrows an exception that the
    * remote side wrote into the reply, and such runtime failures recycle the reply before
    * propagating.
    */
   public Parcel transactForReply(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.mRemote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException ex) {
         throw rethrow(ex);
      } catch (RuntimeException ex) {
         reply.recycle();
         throw ex;
      } finally {
         data.recycle();
      }

      return reply;
   }

   /**
    * Same steps as transactForReply.
    */
   public Parcel transactForResult(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.mRemote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException ex) {
         throw rethrow(ex);
      } catch (RuntimeException ex) {
         reply.recycle();
         throw ex;
      } finally {
         data.recycle();
      }

      return reply;
   }

   public void transactVoid(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.mRemote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException ex) {
         throw rethrow(ex);
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   /**
    * Flags are 0 here as well, so this call also waits for the reply and checks it for an
    * exception.
    */
   public void transactOneway(int code, Parcel data) {
      Parcel reply = Parcel.obtain();

      try {
         this.mRemote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException ex) {
         throw rethrow(ex);
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   /**
    * The token goes first so the receiver can match it with enforceInterface.
    */
   public Parcel obtainRequest() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.mDescriptor);
      return data;
   }

   @Override
   public final IBinder asBinder() {
      switch (this.kind) {
         case 0: {
            return this.mRemote;
         }
         case 1: {
            return this.mRemote;
         }
         case 2: {
            return this.mRemote;
         }
         default: {
            return this.mRemote;
         }
      }
   }

   /**
    * The only transact method that lets a RemoteException propagate as declared instead of
    * rethrowing it unchecked.
    */
   public Parcel transactChecked(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.mRemote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException ex) {
         reply.recycle();
         throw ex;
      } finally {
         data.recycle();
      }

      return reply;
   }

   public Parcel obtainKindRequest() {
      switch (this.kind) {
         case 1: {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(this.mDescriptor);
            return data;
         }
         default: {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(this.mDescriptor);
            return data;
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Casting to T hides the checked type; the RuntimeException return type only lets callers
      // write throw rethrow(ex), since the method never returns normally.
      throw (T) thrown;
   }
}
