/*
 * Room database implementation for the single table log_table. clearAllTables empties it, the
 * invalidation tracker watches it, and createOpenHelper builds the SQLite helper from the supplied
 * configuration with a LoadContinuation callback. The LogDao is created lazily and then shared by
 * all callers.
 */
package com.solvira.log.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import callbacks.LoadContinuation;

import android.content.Context;

import logstore.LogDao;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;



public final class LoggingDatabase_Impl extends LoggingDatabase {
    public volatile LogDao _logDao;

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread, since the delete, checkpoint and VACUUM are blocking
        // disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `log_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even if the delete failed. The WAL checkpoint
            // writes pages back to the main file. VACUUM is skipped while an outer transaction is
            // open, because SQLite does not allow it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views to track, only log_table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "log_table");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper eventParcel = new RoomOpenHelper(configuration, new LoadContinuation(this), "057b00ebe34edd04a1546f48e9b61369", "af6dbf5a9ef8a3f7e193e1f79deb584d");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, eventParcel, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedMap) {
        // There are no auto migrations; a fresh empty list is returned on each call.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(LogDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final LogDao logDao() {
        // Double-checked locking. The volatile field lets the fast path skip the lock once set,
        // and the second null check under the lock stops two threads from each creating a DAO.
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDao(this);
            }
        }
        return this._logDao;
    }
}
