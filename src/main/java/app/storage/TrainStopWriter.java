/*
 * Builds and binds either the delete or the full update of one train_stop row, keyed by a text id.
 * o() and bindValues both switch on the kind fixed at construction, so the SQL and its placeholder
 * layout always match; B only casts the entity to TrainStop and forwards it.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.TrainStop;

public final class TrainStopWriter extends e_2 {
  public TrainStopWriter(d0_2 database, int i) {
      super(database, 0);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM `train_stop` WHERE `id` = ?";
      default:
          return "UPDATE OR ABORT `train_stop` SET `id` = ?,`name` = ?,`longitude` = ?,`latitude` = ?,`is_last` = ?,`is_first` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void B(i_2 statement, Object entity) {
    switch (kind) {
        case 0:
            bindValues(statement, (TrainStop) entity);
            return;
      default:
          bindValues(statement, (TrainStop) entity);
          return;
    }
  }

  /**
   * The update binds id, name, longitude, latitude, is_last and is_first to positions 1 to 6, then
   * id again to position 7 for the WHERE clause.
   */
  public final void bindValues(i_2 statement, TrainStop value) {
    switch (kind) {
        case 0:
            if (value.getId() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getId());
            }
            return;
        default:
            if (value.getId() == null) {
                statement.f0(1);
            } else {
                statement.t(1, value.getId());
            }
            if (value.getName() == null) {
                statement.f0(2);
            } else {
                statement.t(2, value.getName());
            }
            if (value.getLongitude() == null) {
                statement.f0(3);
            } else {
                // d0 takes the value first and the position second, the reverse of t and M, so
                // that order has to be kept when editing these calls.
                statement.d0(value.getLongitude(), 3);
            }
            if (value.getLatitude() == null) {
                statement.f0(4);
            } else {
                statement.d0(value.getLatitude(), 4);
            }
            // Boolean flags are stored as integers: null stays NULL, true becomes 1 and false
            // becomes 0. getLast() feeds is_last and isFirst() feeds is_first.
            final Integer _tmp;
            if (value.getLast() == null) {
                _tmp = null;
            } else {
                _tmp = value.getLast() ? 1 : 0;
            }
            if (_tmp == null) {
                statement.f0(5);
            } else {
                statement.M(5, _tmp);
            }
            final Integer _tmp_1;
            if (value.isFirst() == null) {
                _tmp_1 = null;
            } else {
                _tmp_1 = value.isFirst() ? 1 : 0;
            }
            if (_tmp_1 == null) {
                statement.f0(6);
            } else {
                statement.M(6, _tmp_1);
            }
            // Position 7 repeats the id from position 1, so an update keeps the row's id, and a
            // null id binds NULL and matches no row.
            if (value.getId() == null) {
                statement.f0(7);
            } else {
                statement.t(7, value.getId());
            }
    }
  }
  // 0 selects the delete statement, any other value the update statement
  public final int kind;
}
