/*
 * Returns delete SQL for organizator_pkt according to kind. The label-matched form needs one bound
 * value, and the other form takes none and clears the table.
 */
package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

public final class OrganizatorPktDeleteQuery extends e_2 {
  public OrganizatorPktDeleteQuery(d0_2 database, int i) {
      super(database);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "delete from organizator_pkt where label= ?";
      default:
          return "DELETE FROM organizator_pkt";
    }
  }
  // 0 deletes by label, any other value deletes all rows
  public final int kind;
}
