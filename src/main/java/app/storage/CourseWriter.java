/*
 * Builds and binds either a delete by id or a full update of one Course row, selected by kind. B
 * casts the entity to Course, and bindValues fills the placeholders of the SQL that o() returns
 * for the same kind.
 */
package app.storage;

import ee.e_2;
import app.ui.actions.d0_2;
import p2.i_2;

import pl.bralenor.mka.imka.entity.Course;

public final class CourseWriter extends e_2 {
  public CourseWriter(d0_2 database, int i) {
      super(database, 0);
    this.kind = i;
  }

  @Override
  public final String o() {
    switch (kind) {
        case 0:
            return "DELETE FROM `Course` WHERE `id` = ?";
      default:
          return "UPDATE OR ABORT `Course` SET `tariffId` = ?,`id` = ?,`routeName` = ?,`lineName` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void B(i_2 statement, Object entity) {
    switch (kind) {
        case 0:
            bindValues(statement, (Course) entity);
            return;
      default:
          bindValues(statement, (Course) entity);
          return;
    }
  }

  public final void bindValues(i_2 statement, Course value) {
    switch (kind) {
        case 0:
            statement.M(1, value.getId());
            return;
      default:
          // tariffId, routeName and lineName may be null and then go through f0, while id is
          // always bound without a null check.
          if (value.getTariffId() == null) {
            statement.f0(1);
          } else {
            statement.M(1, value.getTariffId());
          }
          // The id fills position 2 in the SET list and position 5 in the WHERE clause, so the
          // update keeps the row's id; tariffId comes first because the SET list starts with it.
          statement.M(2, value.getId());
          if (value.getRouteName() == null) {
            statement.f0(3);
          } else {
            statement.t(3, value.getRouteName());
          }
          if (value.getLineName() == null) {
            statement.f0(4);
          } else {
            statement.t(4, value.getLineName());
          }
          statement.M(5, value.getId());
    }
  }
  // 0 selects the delete statement, any other value the update statement
  public final int kind;
}
