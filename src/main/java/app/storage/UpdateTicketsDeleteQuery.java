/*
 * Returns the delete SQL for update_tickets chosen by kind. Kind 0 removes the row with the bound
 * id, and any other kind clears the table and binds nothing.
 */
package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

public final class UpdateTicketsDeleteQuery extends e_2 {
  public UpdateTicketsDeleteQuery(d0_2 database, int i) {
      super(database);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM update_tickets WHERE id =?";
      default:
          return "DELETE FROM update_tickets";
    }
  }
  // 0 deletes by id, any other value deletes all rows
  public final int kind;
}
