/*
 * Supplies a fixed delete for the organizator table: kind 0 removes rows whose label matches the
 * bound value, and any other kind removes every row.
 */
package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

public final class OrganizatorDeleteQuery extends e_2 {
    public final int kind;

    @Override
    public final String o() {
        switch(this.kind) {
            case 0:
                return "delete from organizator where label= ?";
            default:
                return "DELETE FROM organizator";
        }
    }

    public OrganizatorDeleteQuery(d0_2 database, int kind) {
        super(database);
        this.kind = kind;
    }
}
