/*
 * Sets up three Room statements for mdm_client_table on one database: an insert adapter for whole
 * rows, an update of session_key for one id, and a delete of every row. The callables in this
 * package run them. DaoCallable kind 0 inserts, UpdateCallable binds and runs the session key
 * update, and DispatchCallable kind 0 clears the table.
 */
package mdm.data.dao;

import com.solvira.mdm.data.local.database.MDMDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvira.mdm.data.model.entity.ClientEntity;

public final class ClientDao {
    public final MDMDatabase_Impl database;
    /**
     * Holds the UPDATE that sets session_key for one id; UpdateCallable binds placeholders 1 and
     * 2.
     */
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<ClientEntity> insertAdapter;
    /**
     * Holds the statement that deletes every client row.
     */
    public final SharedSQLiteStatement updateAdapter;

    public ClientDao(MDMDatabase_Impl mDMDatabase_Impl) {
        this.database = mDMDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<ClientEntity>(mDMDatabase_Impl) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict, such as an existing id, fail this insert
                // with an exception.
                return "INSERT OR ABORT INTO `mdm_client_table` (`id`,`division_uid`,`client_id`,`client_secret`,`session_key`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ClientEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getDivisionUid());
                statement.bindString(3, entity.getClientId());
                statement.bindString(4, entity.getClientSecret());
                statement.bindString(5, entity.getSessionKey());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(mDMDatabase_Impl) {
            @Override
            protected String createQuery() {
                return "UPDATE mdm_client_table SET session_key = ? WHERE id = ?";
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(mDMDatabase_Impl) {
            @Override
            protected String createQuery() {
                return "DELETE FROM mdm_client_table";
            }
        };
    }
}
