/*
 * Holds a database handle for global exclusion items together with an insertion adapter and a
 * delete-statement adapter; the two delete-or-update adapters built in the constructor are not
 * stored, and the class implements no interface.
 */
package app.parking.dao;

import app.data.DeleteStatementAdapter;

import app.ui.actions.DatabaseHandle;

import app.storage.MultiTableInsertAdapter;

public final class GlobalExclusionDaoImpl {
    public final DatabaseHandle __db;
    public final MultiTableInsertAdapter __insertionAdapterOfSppGlobalExclusionsItem;
    public final DeleteStatementAdapter __preparedStmtOfDeleteAllExclusions;

    public GlobalExclusionDaoImpl(DatabaseHandle __db2) {
        this.__db = __db2;
        this.__insertionAdapterOfSppGlobalExclusionsItem = new MultiTableInsertAdapter(this, __db2, 28);
        new GlobalExclusionDeleteOrUpdateAdapter(__db2, 0);
        new GlobalExclusionDeleteOrUpdateAdapter(__db2, 1);
        this.__preparedStmtOfDeleteAllExclusions = new DeleteStatementAdapter(this, __db2, 25);
    }
}
