/*
 * Runs one of several database or measurement operations, chosen by kind, with owner as the DAO or
 * service object and arg as its input. Kinds 0, 1 and 6 insert a client, location or log entity in
 * a transaction, kind 2 reads one location, and any kind above 6 reads all log rows. Kinds 3 to 5
 * ask the measurement manager or core for settings, stored data or an app instance id. Each case
 * casts owner and arg to the types that kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package mdm.data.dao;

import com.google.android.gms.common.internal.Preconditions;

import android.database.Cursor;

import measurement.AppInfo;
import measurement.ConsentState;
import measurement.ConsentType;
import measurement.DataStore;
import measurement.MeasurementCore;
import measurement.ResultParcel;
import measurement.ServiceBinder;

import com.solvira.mdm.data.model.entity.ClientEntity;
import com.solvira.mdm.data.model.entity.LocationEntity;

import app.log.LogEntity;
import app.log.LogLevel;

import androidx.room.util.CursorUtil;

import logstore.LogDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DaoCallable implements Callable {
    /**
     * Selects the branch of call(); kind 7 also decides what finalize does.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DaoCallable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result = null;
        switch (this.kind) {
            case 0:
                ClientDao clientDao = (ClientDao) this.owner;
                RoomDatabase clientDatabase = clientDao.database;
                // Each insert runs as begin, mark successful, end. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the insert back.
                clientDatabase.beginTransaction();
                try {
                    clientDao.insertAdapter.insert((ClientEntity) this.arg);
                    clientDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    clientDatabase.endTransaction();
                }
            case 1:
                LocationDao locationDao = (LocationDao) this.owner;
                RoomDatabase locationDatabase = locationDao.database;
                locationDatabase.beginTransaction();
                try {
                    locationDao.insertAdapter.insert((LocationEntity) this.arg);
                    locationDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    locationDatabase.endTransaction();
                }
            case 2:
                RoomDatabase locationQueryDatabase = ((LocationDao) this.owner).database;
                RoomSQLiteQuery locationQuery = (RoomSQLiteQuery) this.arg;
                // The null cancellation signal means this query can't be cancelled partway.
                Cursor cursorM = locationQueryDatabase.query(locationQuery, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorM, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorM, "latitude");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorM, "longitude");
                    // Only the first row is read. With no rows the result stays null, so the
                    // caller gets null rather than an exception.
                    if (cursorM.moveToFirst()) {
                        Long lValueOf2 = cursorM.isNull(columnIndex) ? null : Long.valueOf(cursorM.getLong(columnIndex));
                        result = new LocationEntity(lValueOf2, cursorM.getDouble(columnIndex2), cursorM.getDouble(columnIndex3));
                    }
                    return result;
                } finally {
                    // Releasing lets RoomSQLiteQuery return the query to its pool, so the query
                    // must not be reused after this call.
                    cursorM.close();
                    locationQuery.release();
                }
            case 3:
                ServiceBinder settingsBinder = (ServiceBinder) this.owner;
                // The manager is readied before its settings or store is touched, in both kind 3
                // and kind 4.
                settingsBinder.manager.ensureReady();
                return new ResultParcel(settingsBinder.manager.settingsFor(((AppInfo) this.arg).appId));
            case 4:
                ServiceBinder storeBinder = (ServiceBinder) this.owner;
                storeBinder.manager.ensureReady();
                DataStore store = storeBinder.manager.store;
                MeasurementCore.requireInitialized(store);
                return store.loadFor((String) this.arg);
            case 5:
                AppInfo appInfo = (AppInfo) this.arg;
                String str = appInfo.appId;
                // checkNotEmpty throws IllegalArgumentException for a null or empty app id.
                Preconditions.checkNotEmpty(str);
                MeasurementCore core = (MeasurementCore) this.owner;
                ConsentState consent = core.consentFor(str);
                ConsentType storageConsent = ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent for this app and the state built from
                // appInfo.consentFlags must grant ANALYTICS_STORAGE. If either denies it, a notice
                // is logged and null is returned.
                if (consent.isGranted(storageConsent) && ConsentState.fromFlags(100, appInfo.consentFlags).isGranted(storageConsent)) {
                    result = core.instanceFor(appInfo).appInstanceId();
                } else {
                    core.logger().notice.log("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            case 6:
                LogDao logDao = (LogDao) this.owner;
                RoomDatabase logDatabase = logDao.database;
                logDatabase.beginTransaction();
                try {
                    logDao.insertAdapter.insert((LogEntity) this.arg);
                    logDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    logDatabase.endTransaction();
                }
            default:
                LogDao logDao2 = (LogDao) this.owner;
                RoomSQLiteQuery logQuery = (RoomSQLiteQuery) this.arg;
                RoomDatabase logQueryDatabase = logDao2.database;
                Cursor cursorM2 = logQueryDatabase.query(logQuery, null);
                try {
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorM2, "id");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorM2, "time");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorM2, "type");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorM2, "tag");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorM2, "message");
                    // The list is sized to the row count, and rows are appended in cursor order.
                    ArrayList arrayList = new ArrayList(cursorM2.getCount());
                    while (cursorM2.moveToNext()) {
                        // Nullable id, time, tag and message columns become null fields rather
                        // than defaults.
                        Long lValueOf = cursorM2.isNull(columnIndex4) ? null : Long.valueOf(cursorM2.getLong(columnIndex4));
                        String string4 = cursorM2.isNull(columnIndex5) ? null : cursorM2.getString(columnIndex5);
                        String string5 = cursorM2.getString(columnIndex6);
                        int i = -1;
                        // The switch on hashCode is followed by equals on the literal, so the
                        // match stays exact even if another string shares a hash. Any other text,
                        // for example "DEBUG", leaves i at -1 and ends in the
                        // IllegalArgumentException below.
                        switch (string5.hashCode()) {
                            case 2251950:
                                if (string5.equals("INFO")) {
                                    i = 0;
                                    break;
                                } else {
                                    i = -1;
                                    break;
                                }
                            case 2656902:
                                if (string5.equals("WARN")) {
                                    i = 1;
                                    break;
                                } else {
                                    i = -1;
                                    break;
                                }
                            case 66247144:
                                if (string5.equals("ERROR")) {
                                    i = 2;
                                    break;
                                } else {
                                    i = -1;
                                    break;
                                }
                            case 1069090146:
                                if (string5.equals("VERBOSE")) {
                                    i = 3;
                                    break;
                                } else {
                                    i = -1;
                                    break;
                                }
                        }
                        LogLevel logLevel;
                        if (i == 0) {
                            logLevel = LogLevel.INFO;
                        } else if (i == 1) {
                            logLevel = LogLevel.WARN;
                        } else if (i == 2) {
                            logLevel = LogLevel.ERROR;
                        } else {
                            if (i != 3) {
                                // An unknown type aborts the whole read, and the cursor is still
                                // closed by the finally block.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string5));
                            }
                            logLevel = LogLevel.VERBOSE;
                        }
                        String string6 = cursorM2.isNull(columnIndex7) ? null : cursorM2.getString(columnIndex7);
                        String string = cursorM2.isNull(columnIndex8) ? null : cursorM2.getString(columnIndex8);
                        arrayList.add(new LogEntity(lValueOf, string4, logLevel, string6, string));
                    }
                    return arrayList;
                } finally {
                    cursorM2.close();
                }
        }
    }

    // The log query is released only once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Only kind 7 holds a query to release here; every other kind falls back to Object's
        // finalize.
        switch (kind) {
            case 7:
                ((RoomSQLiteQuery) arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
