/*
 * Runs one bound Room query against the client DAO's database and turns the first row into a
 * result chosen by kind. Kind 0 gives a whole ClientEntity, kind 1 a Long from the first column,
 * and any other kind a String from the first column. Every branch returns null when there is no
 * row, and closes its cursor and releases the query before returning.
 */
package mdm.data.dao;

import android.database.Cursor;

import com.solvira.mdm.data.model.entity.ClientEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class QueryCallable implements Callable {
    public final int kind;
    public final ClientDao dao;
    /**
     * Released at the end of call(), so one instance serves a single call.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(ClientDao clientDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = clientDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery boundQuery = this.query;
        switch (this.kind) {
            case 0:
                RoomDatabase clientDatabase = this.dao.database;
                Cursor cursorM = clientDatabase.query(boundQuery, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these column names.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorM, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorM, "division_uid");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorM, "client_id");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorM, "client_secret");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorM, "session_key");
                    ClientEntity clientEntity = null;
                    // Only the first row is mapped, and extra rows are ignored. Any column may
                    // come back null, including id.
                    if (cursorM.moveToFirst()) {
                        Long lValueOf2 = cursorM.isNull(columnIndex) ? null : Long.valueOf(cursorM.getLong(columnIndex));
                        String string = cursorM.isNull(columnIndex2) ? null : cursorM.getString(columnIndex2);
                        String string2 = cursorM.isNull(columnIndex3) ? null : cursorM.getString(columnIndex3);
                        String string3 = cursorM.isNull(columnIndex4) ? null : cursorM.getString(columnIndex4);
                        String str = cursorM.isNull(columnIndex5) ? null : cursorM.getString(columnIndex5);
                        clientEntity = new ClientEntity(lValueOf2, string, string2, string3, str);
                    }
                    return clientEntity;
                } finally {
                    cursorM.close();
                    boundQuery.release();
                }
            case 1:
                RoomDatabase idDatabase = this.dao.database;
                Cursor cursorM2 = idDatabase.query(boundQuery, null);
                try {
                    Long lValueOf = null;
                    // A NULL first column gives null, the same as no row, so a caller cannot tell
                    // the two cases apart.
                    if (cursorM2.moveToFirst() && !cursorM2.isNull(0)) {
                        lValueOf = Long.valueOf(cursorM2.getLong(0));
                    }
                    return lValueOf;
                } finally {
                    cursorM2.close();
                    boundQuery.release();
                }
            default:
                RoomDatabase textDatabase = this.dao.database;
                Cursor cursorM3 = textDatabase.query(boundQuery, null);
                try {
                    String string4 = null;
                    // Text results follow the same rule: no row or a NULL value both give null.
                    if (cursorM3.moveToFirst() && !cursorM3.isNull(0)) {
                        string4 = cursorM3.getString(0);
                    }
                    return string4;
                } finally {
                    cursorM3.close();
                    boundQuery.release();
                }
        }
    }
}
