package mdm.data.dao;

import com.solvira.mdm.data.local.database.MDMDatabase_Impl;

import common.DaoStatement;
import common.EntityInserter;

public final class LocationDao {
    public final MDMDatabase_Impl database;
    public final EntityInserter insertAdapter;
    public final DaoStatement updateAdapter;

    public LocationDao(MDMDatabase_Impl mDMDatabase_Impl) {
        this.database = mDMDatabase_Impl;
        this.insertAdapter = new EntityInserter(mDMDatabase_Impl, 8);
        this.updateAdapter = new DaoStatement(mDMDatabase_Impl, 23);
    }
}
