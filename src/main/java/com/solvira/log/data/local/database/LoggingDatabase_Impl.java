package com.solvira.log.data.local.database;

import delegate.EventParcel;

import callbacks.LoadContinuation;

import android.content.Context;

import logstore.LogDao;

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

public final class LoggingDatabase_Impl extends LoggingDatabase {
    /**
     * volatile lets the unlocked fast path in logDao see a fully built instance.
     */
    public volatile LogDao _logDao;

    @Override
    public final TableTracker createTableTracker() {
        // Only log_table is tracked, with no extra table or view mappings.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "log_table");
    }

    @Override
    public final DatabaseHelper createHelper(DatabaseConfig configuration) {
        EventParcel eventParcel = new EventParcel(configuration, new LoadContinuation(this), "057b00ebe34edd04a1546f48e9b61369", "af6dbf5a9ef8a3f7e193e1f79deb584d");
        Context context = configuration.context;
        HelperConfig helperConfig = new HelperConfig(context, configuration.name, eventParcel, false, false);
        return configuration.helperFactory.create(helperConfig);
    }

    @Override
    public final List getMigrations(LinkedHashMap linkedMap) {
        // No migrations are supplied, so the list is always empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getDaoRequirements() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // LogDao maps to an empty list of requirements.
        typeConvertersMap.put(LogDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final LogDao logDao() {
        // The unlocked read skips synchronization once the DAO exists.
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            // The re-check under the lock ensures only one LogDao is ever created.
            if (this._logDao == null) {
                this._logDao = new LogDao(this);
            }
        }
        return this._logDao;
    }
}
