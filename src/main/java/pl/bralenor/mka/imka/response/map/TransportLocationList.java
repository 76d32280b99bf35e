/*
 * Holds a list of transport location items that Gson fills from JSON and that moves between
 * Android components as a Parcelable. writeToParcel writes the list, and CREATOR reads it back
 * using TransportLocationItem's own CREATOR, so the two must stay in step.
 */
package pl.bralenor.mka.imka.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import proto.pb_2;

import java.util.List;

import pl.bralenor.mka.imka.response.map.TransportLocationItem;

import com.google.gson.annotations.SerializedName;

/**
 * Transport locations holder object
 */
public final class TransportLocationList implements Parcelable {
    /**
     * Gson matches the JSON key "transportLocations" to this field, not the field name.
     */
    @SerializedName("transportLocations")
    private final List<TransportLocationItem> transportLocationList;

    /**
     * The getter returns this same list, so changes made through either reference show in both.
     */
    public TransportLocationList(List<TransportLocationItem> transportLocationList) {
        pb_2.k(transportLocationList, "transportLocationList");
        this.transportLocationList = transportLocationList;
    }

    public final List<TransportLocationItem> getTransportLocationList() {
        return transportLocationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this one typed list is written, so createFromParcel reads exactly one list from the
        // same position.
        dest.writeTypedList(transportLocationList);
    }

    public static final Parcelable.Creator<TransportLocationList> CREATOR = new Parcelable.Creator<TransportLocationList>() {
        @Override
        public TransportLocationList createFromParcel(Parcel source) {
            // Rebuilding through the public constructor sends the restored list through the same
            // pb_2.k call as any new instance.
            return new TransportLocationList(source.createTypedArrayList(TransportLocationItem.CREATOR));
        }

        @Override
        public TransportLocationList[] newArray(int size) {
            return new TransportLocationList[size];
        }
    };
}
