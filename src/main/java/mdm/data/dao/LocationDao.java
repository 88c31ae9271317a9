/*
 * Sets up the Room statements for mdm_location_table: an insert adapter that writes id, latitude
 * and longitude, and a statement that deletes every row. DaoCallable kind 1 runs the insert,
 * DaoCallable kind 2 reads a row back, and DispatchCallable kind 1 runs the delete.
 */
package mdm.data.dao;

import com.solvira.mdm.data.local.database.MDMDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvira.mdm.data.model.entity.LocationEntity;

public final class LocationDao {
    public final MDMDatabase_Impl database;
    public final EntityInsertionAdapter<LocationEntity> insertAdapter;
    /**
     * Holds DELETE FROM mdm_location_table, which removes all locations rather than one.
     */
    public final SharedSQLiteStatement updateAdapter;

    public LocationDao(MDMDatabase_Impl mDMDatabase_Impl) {
        this.database = mDMDatabase_Impl;
        this.insertAdapter = new EntityInsertionAdapter<LocationEntity>(mDMDatabase_Impl) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a clash on an existing id fail the insert with an exception.
                return "INSERT OR ABORT INTO `mdm_location_table` (`id`,`latitude`,`longitude`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LocationEntity entity) {
                // A missing id is written as SQL NULL rather than as a number.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindDouble(2, entity.getLatitude());
                statement.bindDouble(3, entity.getLongitude());
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(mDMDatabase_Impl) {
            @Override
            protected String createQuery() {
                return "DELETE FROM mdm_location_table";
            }
        };
    }
}
