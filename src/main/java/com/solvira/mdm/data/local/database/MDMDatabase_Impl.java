/*
 * Room database implementation for mdm_client_table and mdm_location_table, with one lazily
 * created DAO per table. clearAllTables empties both tables in one transaction. getAutoMigrations
 * supplies a single SchemaMigration built with arguments 1 and 2. The open helper is built from
 * the supplied configuration with a LoadContinuation callback.
 */
package com.solvira.mdm.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import callbacks.LoadContinuation;

import mdm.data.dao.ClientDao;
import mdm.data.dao.LocationDao;

import migrations.SchemaMigration;

import android.content.Context;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;



public final class MDMDatabase_Impl extends MDMDatabase {
    public volatile ClientDao _clientDao;
    public volatile LocationDao _locationDao;

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so a failure in the second rolls back the first.
            db.execSQL("DELETE FROM `mdm_client_table`");
            db.execSQL("DELETE FROM `mdm_location_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Placed in finally so the checkpoint and VACUUM follow the transaction even after a
            // failure. VACUUM is skipped when an outer transaction is still open, as SQLite
            // rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both tables are watched, so a change to either invalidates observers of that table;
        // there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "mdm_client_table", "mdm_location_table");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper eventParcel = new RoomOpenHelper(configuration, new LoadContinuation(this), "48f6cba024216f97cfb37d38478e97ea", "5aafe4ef0227e3b0180949def5268ea8");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, eventParcel, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedMap) {
        List resultList = new ArrayList();
        // A new list is built on each call; the linkedMap of specs is not consulted.
        resultList.add(new SchemaMigration(1, 2));
        return resultList;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // Each DAO is listed with no required type converters.
        typeConvertersMap.put(ClientDao.class, Collections.emptyList());
        typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final ClientDao clientDao() {
        if (this._clientDao != null) {
            return this._clientDao;
        }
        // Both DAO getters lock on this, so the first creation of one DAO waits for the other. The
        // volatile fields let later calls skip the lock.
        synchronized (this) {
            if (this._clientDao == null) {
                this._clientDao = new ClientDao(this);
            }
        }
        return this._clientDao;
    }

    @Override
    public final LocationDao locationDao() {
        if (this._locationDao != null) {
            return this._locationDao;
        }
        synchronized (this) {
            if (this._locationDao == null) {
                this._locationDao = new LocationDao(this);
            }
        }
        return this._locationDao;
    }
}
