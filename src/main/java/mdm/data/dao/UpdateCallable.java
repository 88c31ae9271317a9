package mdm.data.dao;

import sql.SharedStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import storage.BaseDatabase;

import sqlite.BoundStatement;

public final class UpdateCallable implements Callable {
    public final ClientDao dao;
    public final long timestamp;
    public final String value;

    public UpdateCallable(ClientDao dao, String value, long timestamp) {
        this.dao = dao;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedStatement statement = this.dao.deleteAdapter;
        BaseDatabase database = this.dao.database;
        BoundStatement boundStatement = statement.acquire();
        String str = this.value;
        if (str == null) {
            boundStatement.bindNull(1);
        } else {
            boundStatement.bindString(1, str);
        }
        boundStatement.bindLong(2, this.timestamp);
        try {
            database.beginTransaction();
            try {
                boundStatement.executeUpdate();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(boundStatement);
        }
    }
}
