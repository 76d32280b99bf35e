/*
 * Binds a ParkingActiveListItem to a statement on active_parking and supplies that statement's
 * SQL, chosen by the mode fixed at construction. Mode 0 deletes the row with the item's id; any
 * other mode rewrites all twelve columns of the row matching that id. createQuery and bindValues
 * must agree on placeholders: mode 0 binds one parameter, and other modes bind thirteen, with the
 * id repeated last for the WHERE clause.
 */
package app.parking.dao;

import app.ui.actions.DatabaseHandle;

import ee.e_2;

import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ActiveParkingWriter extends e_2 {
  public final int mode;

  public ActiveParkingWriter(DatabaseHandle database, int mode) {
    super(database, 0);
    this.mode = mode;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object object) {
    switch (mode) {
      case 0:
    bindValues(statement, (ParkingActiveListItem) object);
        break;
      default:
    bindValues(statement, (ParkingActiveListItem) object);
        break;
    }
  }

  public final void bindValues(SupportSQLiteStatement statement,
      ParkingActiveListItem value) {
    // In a non-zero mode, parameters 1 to 12 follow the SET list order. A null field is bound as
    // SQL NULL, so that column is set to NULL rather than kept.
    if (mode != 0)
{ statement.bindLong(1 , value.getId());

if (value.getVehicleRegistrationNumber() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getVehicleRegistrationNumber());
    }

    if (value.getPayedAmount() == null) {
      statement.bindNull(3);
    } else {
      statement.bindDouble(3, value.getPayedAmount());
    }

    if (value.getPayedTime() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.getPayedTime());
    }

    if (value.getParkingType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getParkingType());
    }

    if (value.getParkingEnd() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getParkingEnd());
    }

    if (value.getVehicleId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, value.getVehicleId());
    }

    if (value.getVehicleName() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getVehicleName());
    }

    if (value.getParkingBegin() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getParkingBegin());
    }

    if (value.getStatus() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.getStatus());
    }

    if (value.getPaymentType() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getPaymentType());
    }

    if (value.getTariffId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindLong(12, value.getTariffId());
    }

    // Parameter 13 feeds WHERE `id` = ?. Because it equals parameter 1, the update rewrites a row
    // without changing its id.
    statement.bindLong(13, value.getId());

 }
    else
{ statement.bindLong(1 , value.getId());

}
  }

  @Override
  public final String createQuery() {
    switch (mode) { case 0:return"DELETE FROM `active_parking` WHERE `id` = ?";
 // The placeholder order here must match bindValues, so adding or reordering a column means
 // changing both. OR ABORT makes a constraint violation abort the statement.
 default:return"UPDATE OR ABORT `active_parking` SET `id` = ?,`vehicleRegistrationNumber` = ?,`payedAmount` = ?,`payedTime` = ?,`parkingType` = ?,`parkingEnd` = ?,`vehicleId` = ?,`vehicleName` = ?,`parkingBegin` = ?,`status` = ?,`paymentType` = ?,`tariffId` = ? WHERE `id` = ?";
     }

  }
}
