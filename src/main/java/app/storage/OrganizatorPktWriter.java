/*
 * Builds and binds either the delete or the update statement for organizator_pkt, keyed by the
 * text label rather than a numeric id. o() and bindValues both switch on the kind fixed at
 * construction, so the SQL and its placeholder layout always agree.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.OrganizatorPKT;

public final class OrganizatorPktWriter extends e_2 {
  public OrganizatorPktWriter(d0_2 database, int i) {
      super(database, 0);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM `organizator_pkt` WHERE `label` = ?";
      default:
          return "UPDATE OR ABORT `organizator_pkt` SET `label` = ?,`value` = ?,`id_operator` = ? WHERE `label` = ?";
    }
  }

  @Override
  public final void B(i_2 statement, Object entity) {
    switch (kind) {
        case 0:
            bindValues(statement, (OrganizatorPKT) entity);
            return;
      default:
          bindValues(statement, (OrganizatorPKT) entity);
          return;
    }
  }

  public final void bindValues(i_2 statement, OrganizatorPKT value) {
    switch (kind) {
        case 0:
            // A null label is passed to f0; in SQL, label = NULL is never true, so a delete for
            // such an entity removes no row.
            if (value.getLabel() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getLabel());
            }
            return;
        default:
            if (value.getLabel() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getLabel());
            }
            if (value.getValue() == null) {
                statement.f0(2);
            } else {
                statement.t(2, value.getValue());
            }
            // getId() fills the id_operator column, the third ? in the SET list.
            if (value.getId() == null) {
                statement.f0(3);
            } else {
                statement.t(3, value.getId());
            }
            // Position 4 is the WHERE label and takes the same value as position 1, so an update
            // cannot change a row's label.
            if (value.getLabel() == null) {
                statement.f0(4);
            } else {
                statement.t(4, value.getLabel());
            }
    }
  }
  // 0 selects the delete statement, any other value the update statement
  public final int kind;
}
