package pl.bralenor.mka.imka.response.planner;

import proto.pb_2;

import java.util.List;

import pl.bralenor.mka.imka.response.map.TransportLocationItem;

import com.google.gson.annotations.SerializedName;

/**
 * Transport locations holder object
 */
public final class TransportLocationList {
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
}
