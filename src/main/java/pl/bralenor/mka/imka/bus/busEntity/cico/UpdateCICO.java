/*
 * Wraps a check-in time and a check-out time as a Parcelable pair; writeToParcel writes both
 * longs, and the CREATOR (built with 22, not CurrentStop's 21) reads them back.
 */
package pl.bralenor.mka.imka.bus.busEntity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.bridge.WaitingPaymentParkingHolder;

import proto.BuildFlags;

public final class UpdateCICO implements Parcelable {
    public static final Parcelable.Creator<UpdateCICO> CREATOR = new WaitingPaymentParkingHolder(22);
    public final long checkInTime;
    public final long checkOutTime;

    public UpdateCICO(long checkInTime, long checkOutTime) {
        this.checkInTime = checkInTime;
        this.checkOutTime = checkOutTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        // Write order is part of the format: the reader must take checkInTime first and
        // checkOutTime second, or the two times come back swapped.
        parcel.writeLong(this.checkInTime);
        parcel.writeLong(this.checkOutTime);
    }
}
