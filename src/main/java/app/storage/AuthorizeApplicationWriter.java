/*
 * Builds and binds either the delete-by-id or the full-row update for authorize_application_table,
 * fixed at construction by kind. o() gives the SQL text, and B casts the entity and hands it to
 * bindValues, which fills the placeholders for that same kind. A new column therefore has to be
 * added to both the SQL string and the binding code.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;

public final class AuthorizeApplicationWriter extends e_2 {
  public AuthorizeApplicationWriter(d0_2 database, int i) {
      super(database, 0);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM `authorize_application_table` WHERE `id` = ?";
      default:
          return "UPDATE OR ABORT `authorize_application_table` SET `id` = ?,`keyTicket` = ?,`keyComms` = ?,`cardId` = ?,`userId` = ?,`promoId` = ?,`activeFrom` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void B(i_2 statement, Object entity) {
    switch (kind) {
        case 0:
            bindValues(statement, (AuthorizeApplication) entity);
            return;
      default:
          bindValues(statement, (AuthorizeApplication) entity);
          return;
    }
  }

  /**
   * Fills placeholders by position. Kind 0 binds only the id to its single ?, while the update
   * binds the seven columns to positions 1 to 7 and the id again to position 8 for the WHERE
   * clause.
   */
  public final void bindValues(i_2 statement, AuthorizeApplication value) {
    switch (kind) {
        case 0:
            statement.M(1, value.getId());
            return;
      default:
          statement.M(1, value.getId());
          // Each nullable text column goes through f0 when null and through t otherwise, always at
          // its own fixed position.
          if (value.getKeyTicket() == null) {
            statement.f0(2);
          } else {
            statement.t(2, value.getKeyTicket());
          }
          if (value.getKeyComms() == null) {
            statement.f0(3);
          } else {
            statement.t(3, value.getKeyComms());
          }
          if (value.getCardId() == null) {
            statement.f0(4);
          } else {
            statement.t(4, value.getCardId());
          }
          if (value.getUserId() == null) {
            statement.f0(5);
          } else {
            statement.t(5, value.getUserId());
          }
          if (value.getPromoId() == null) {
            statement.f0(6);
          } else {
            statement.t(6, value.getPromoId());
          }
          if (value.getActiveFrom() == null) {
            statement.f0(7);
          } else {
            statement.t(7, value.getActiveFrom());
          }
          // Position 8 is the WHERE id, and the same getId() value also fills position 1, so the
          // update never changes a row's id.
          statement.M(8, value.getId());
    }
  }
  // 0 selects the delete statement, any other value the update statement
  public final int kind;
}
