/*
 * Carries a single stop id across Android Parcel boundaries: writeToParcel stores only the long
 * id, and the CREATOR must read back exactly that one long, so any added field needs matching
 * changes on both sides.
 */
package pl.bralenor.mka.imka.bus.busEntity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.bridge.WaitingPaymentParkingHolder;

import proto.BuildFlags;

public final class CurrentStop implements Parcelable {
    public static final Parcelable.Creator<CurrentStop> CREATOR = new WaitingPaymentParkingHolder(21);

    public final long id;

    public CurrentStop(long id) {
        this.id = id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        parcel.writeLong(this.id);
    }
}
