package mdm.data.dao;

import sql.SharedStatement;

import measurement.Component;
import measurement.EventParcel;
import measurement.MeasurementCore;
import measurement.PayloadHolder;
import measurement.ServiceBinder;
import measurement.ServiceHost;

import com.google.android.gms.internal.measurement.m2_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import storage.BaseDatabase;

import sqlite.BoundStatement;

public final class DispatchCallable implements Callable {
    public final int kind;
    public Object list;

    public DispatchCallable() {
        this.kind = 2;
    }

    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.list = obj;
    }

    public DispatchCallable(ServiceBinder binder, EventParcel event, String s) {
        this.kind = 3;
        this.list = binder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ClientDao clientDao = (ClientDao) this.list;
                SharedStatement clientStatement = clientDao.updateAdapter;
                BaseDatabase clientDatabase = clientDao.database;
                BoundStatement clientBound = clientStatement.acquire();
                try {
                    clientDatabase.beginTransaction();
                    try {
                        clientBound.executeUpdate();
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
                SharedStatement locationStatement = locationDao.updateAdapter;
                BaseDatabase locationDatabase = locationDao.database;
                BoundStatement locationBound = locationStatement.acquire();
                try {
                    locationDatabase.beginTransaction();
                    try {
                        locationBound.executeUpdate();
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
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
