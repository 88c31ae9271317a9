package mdm.data.dao;

import com.solvira.mdm.data.local.database.MDMDatabase_Impl;

import common.DaoStatement;
import common.EntityInserter;

public final class ClientDao {
    public final MDMDatabase_Impl database;
    public final DaoStatement deleteAdapter;
    public final EntityInserter insertAdapter;
    public final DaoStatement updateAdapter;

    public ClientDao(MDMDatabase_Impl mDMDatabase_Impl) {
        this.database = mDMDatabase_Impl;
        this.insertAdapter = new EntityInserter(mDMDatabase_Impl, 7);
        this.deleteAdapter = new DaoStatement(mDMDatabase_Impl, 21);
        this.updateAdapter = new DaoStatement(mDMDatabase_Impl, 22);
    }
}
