package com.solvira.mdm.data.local.database;

import delegate.EventParcel;

import callbacks.LoadContinuation;

import mdm.data.dao.ClientDao;
import mdm.data.dao.LocationDao;

import migrations.SchemaMigration;

import android.content.Context;

import config.HelperConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.DatabaseConfig;
import storage.TableTracker;

import sqlite.DatabaseHelper;

public final class MDMDatabase_Impl extends MDMDatabase {
    /**
     * Both fields are volatile for the double-checked creation in their getters.
     */
    public volatile ClientDao _clientDao;
    public volatile LocationDao _locationDao;

    @Override
    public final TableTracker createTableTracker() {
        // Both tables are tracked, so changes to either one are observed.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "mdm_client_table", "mdm_location_table");
    }

    @Override
    public final DatabaseHelper createHelper(DatabaseConfig configuration) {
        EventParcel eventParcel = new EventParcel(configuration, new LoadContinuation(this), "48f6cba024216f97cfb37d38478e97ea", "5aafe4ef0227e3b0180949def5268ea8");
        Context context = configuration.context;
        HelperConfig helperConfig = new HelperConfig(context, configuration.name, eventParcel, false, false);
        return configuration.helperFactory.create(helperConfig);
    }

    @Override
    public final List getMigrations(LinkedHashMap linkedMap) {
        List resultList = new ArrayList();
        // Only the step from version 1 to 2 is supplied.
        resultList.add(new SchemaMigration(1, 2));
        return resultList;
    }

    @Override
    public final Set getRequiredSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getDaoRequirements() {
        // Each DAO maps to an empty list of requirements.
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(ClientDao.class, Collections.emptyList());
        typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final ClientDao clientDao() {
        if (this._clientDao != null) {
            return this._clientDao;
        }
        // This lock is shared with locationDao, so the two getters never create their DAOs at the
        // same time.
        synchronized (this) {
            // The re-check under the lock ensures a single ClientDao.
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
            // The re-check under the lock ensures a single LocationDao.
            if (this._locationDao == null) {
                this._locationDao = new LocationDao(this);
            }
        }
        return this._locationDao;
    }
}
