/*
 * Immutable pair of a type and a vehicle id that can cross Android Parcel boundaries.
 * writeToParcel flattens both strings, and the static CREATOR rebuilds an instance from them.
 */
package pl.bralenor.mka.imka.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransportLocationDetailsRequest implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<TransportLocationDetailsRequest> CREATOR = new Creator();
    private final String type;
    private final String vehicleId;

    public static final class Creator implements Parcelable.Creator<TransportLocationDetailsRequest> {
        public final TransportLocationDetailsRequest createFromParcel(Parcel parcel) {
            // Reads type first, then vehicleId, matching the write order in writeToParcel;
            // changing the order on only one side would swap the two values.
            return new TransportLocationDetailsRequest(parcel.readString(), parcel.readString());
        }

        public final TransportLocationDetailsRequest[] newArray(int i) {
            return new TransportLocationDetailsRequest[i];
        }
    }

    public TransportLocationDetailsRequest(String type, String vehicleId) {
        this.type = type;
        this.vehicleId = vehicleId;
    }

    public int describeContents() {
        return 0;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.vehicleId);
    }
}
