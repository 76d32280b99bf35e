/*
 * Supplies one of two delete statements for authorize_application_table. The kind 0 form removes
 * the row with the bound id and also the row whose id is 1, so it needs one bound value, while the
 * other form needs none.
 */
package app.storage;

import app.scan.dispatch.e_2;
import app.ui.actions.d0_2;

public final class AuthorizeApplicationDeleteQuery extends e_2 {
  public AuthorizeApplicationDeleteQuery(d0_2 database, int i) {
      super(database);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "delete from authorize_application_table where id = ? or id = 1";
      default:
          return "DELETE FROM authorize_application_table";
    }
  }
  // 0 deletes by id, any other value deletes all rows
  public final int kind;
}
