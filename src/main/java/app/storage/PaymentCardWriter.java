/*
 * Builds and binds either the delete or the full update of one payment_card row, keyed by the text
 * cardId. The kind set at construction picks both the SQL in o() and the placeholder layout in
 * bindValues.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.PaymentCard;

public final class PaymentCardWriter extends e_2 {
  public PaymentCardWriter(d0_2 database, int i) {
      super(database, 0);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM `payment_card` WHERE `cardId` = ?";
      default:
          return "UPDATE OR ABORT `payment_card` SET `cardId` = ?,`cardType` = ?,`panNumber` = ?,`applyDate` = ?,`cardName` = ? WHERE `cardId` = ?";
    }
  }

  @Override
  public final void B(i_2 statement, Object entity) {
    switch (kind) {
        case 0:
            bindValues(statement, (PaymentCard) entity);
            return;
      default:
          bindValues(statement, (PaymentCard) entity);
          return;
    }
  }

  /**
   * The delete binds cardId to its only ?. The update binds cardId, cardType, panNumber, applyDate
   * and cardName to positions 1 to 5, then cardId again to position 6 for the WHERE clause.
   */
  public final void bindValues(i_2 statement, PaymentCard value) {
    switch (kind) {
        case 0:
            // A null cardId goes through f0, and an SQL comparison with NULL is never true, so no
            // row is deleted or updated for that entity.
            if (value.getCardId() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getCardId());
            }
            return;
        default:
            if (value.getCardId() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getCardId());
            }
            if (value.getCardType() == null) {
                statement.f0(2);
            } else {
                statement.t(2, value.getCardType());
            }
            if (value.getPanNumber() == null) {
                statement.f0(3);
            } else {
                statement.t(3, value.getPanNumber());
            }
            if (value.getApplyDate() == null) {
                statement.f0(4);
            } else {
                statement.t(4, value.getApplyDate());
            }
            if (value.getCardName() == null) {
                statement.f0(5);
            } else {
                statement.t(5, value.getCardName());
            }
            // Position 6 repeats the cardId from position 1, so an update never moves a card to a
            // different cardId.
            if (value.getCardId() == null) {
                statement.f0(6);
            } else {
                statement.t(6, value.getCardId());
            }
    }
  }
  // 0 selects the delete statement, any other value the update statement
  public final int kind;
}
