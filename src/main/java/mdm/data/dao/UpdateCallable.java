/*
 * Sets session_key on one client row. call binds value and timestamp into ClientDao's shared
 * UPDATE statement, runs it in a transaction, and hands the statement back afterwards.
 */
package mdm.data.dao;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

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
        SharedSQLiteStatement statement = this.dao.deleteAdapter;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement boundStatement = statement.acquire();
        String str = this.value;
        // A null value is bound as SQL NULL, which clears the stored session key.
        if (str == null) {
            boundStatement.bindNull(1);
        } else {
            boundStatement.bindString(1, str);
        }
        // timestamp fills the second placeholder, which the statement compares with id, so it
        // selects the row to change.
        boundStatement.bindLong(2, this.timestamp);
        try {
            database.beginTransaction();
            try {
                boundStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released even when the update throws, so the shared statement can be acquired again.
            statement.release(boundStatement);
        }
    }
}
