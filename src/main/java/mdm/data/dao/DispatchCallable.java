/*
 * Runs one of four actions chosen by kind, using list as the object acted on. Kinds 0 and 1 empty
 * the client or location table through the DAO's delete-all statement inside a transaction. Kind 2
 * builds an m2_2 from a PayloadHolder's payload. Kind 3, like any other kind, readies the
 * measurement manager and checks its component, then always throws IllegalStateException.
 */
package mdm.data.dao;

import androidx.room.SharedSQLiteStatement;

import measurement.Component;
import measurement.EventParcel;
import measurement.MeasurementCore;
import measurement.PayloadHolder;
import measurement.ServiceBinder;
import measurement.ServiceHost;

import com.google.android.gms.internal.measurement.m2_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DispatchCallable implements Callable {
    public final int kind;
    /**
     * The DAO, PayloadHolder or ServiceBinder that the chosen kind casts to. The no-argument
     * constructor leaves it null, so it must be assigned before call runs kind 2.
     */
    public Object list;

    public DispatchCallable() {
        this.kind = 2;
    }

    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.list = obj;
    }

    /**
     * Only binder is kept, stored as list with kind 3.
     */
    public DispatchCallable(ServiceBinder binder, EventParcel event, String s) {
        this.kind = 3;
        this.list = binder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ClientDao clientDao = (ClientDao) this.list;
                SharedSQLiteStatement clientStatement = clientDao.updateAdapter;
                RoomDatabase clientDatabase = clientDao.database;
                // The statement is acquired before the transaction and released in the outer
                // finally. It therefore goes back to the SharedSQLiteStatement even when the
                // delete or the transaction fails.
                SupportSQLiteStatement clientBound = clientStatement.acquire();
                try {
                    clientDatabase.beginTransaction();
                    try {
                        clientBound.executeUpdateDelete();
                        clientDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        clientDatabase.endTransaction();
                    }
                } finally {
                    clientStatement.release(clientBound);
                }
            case 1:
                LocationDao locationDao = (LocationDao) this.list;
                SharedSQLiteStatement locationStatement = locationDao.updateAdapter;
                RoomDatabase locationDatabase = locationDao.database;
                SupportSQLiteStatement locationBound = locationStatement.acquire();
                try {
                    locationDatabase.beginTransaction();
                    try {
                        locationBound.executeUpdateDelete();
                        locationDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        locationDatabase.endTransaction();
                    }
                } finally {
                    locationStatement.release(locationBound);
                }
            case 2:
                return new m2_2(((PayloadHolder) this.list).payload);
            default:
                ServiceBinder binder = (ServiceBinder) this.list;
                binder.manager.ensureReady();
                Component component = binder.manager.component;
                MeasurementCore.requireInitialized(component);
                component.checkInitialized();
                ((ServiceHost) component.host).getClass();
                // Reached only after every check passes, so this kind never returns a value.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
