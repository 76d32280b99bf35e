/*
 * Holds the database handle, an insertion adapter, and the kind 1 delete statement, whose SQL
 * empties organizator_pkt. The constructor also creates both OrganizatorPktWriter kinds and the
 * label-matched delete for the same database.
 */
package app.storage;

import app.data.PaymentMethodLoader;
import app.ui.actions.d0_2;

public final class OrganizatorPktDao implements PassengerDao {
    public final d0_2 database;
    public final PaymentMethodLoader __insertionAdapterOfOrganizatorPKT;
    public final OrganizatorPktDeleteQuery __preparedStmtOfDeleteAll;
    public OrganizatorPktDao(d0_2 database) {
        this.database = database;
        this.__insertionAdapterOfOrganizatorPKT = new PaymentMethodLoader(this, database, 17);
        new OrganizatorPktWriter(database, 0);
        new OrganizatorPktWriter(database, 1);
        new OrganizatorPktDeleteQuery(database, 0);
        this.__preparedStmtOfDeleteAll = new OrganizatorPktDeleteQuery(database, 1);
    }
}
