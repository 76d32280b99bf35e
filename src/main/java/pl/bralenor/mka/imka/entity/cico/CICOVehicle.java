/*
 * Represents a vehicle with an id, a number, an integer vehicle type, a last-stop name and a list
 * of BusStop entries, plus a selected flag. Only id and selected can change after construction.
 * writeToParcel writes the ints, the string, then the list as a count and each stop's own form;
 * the Creator reads back the same sequence, building the list with BusStop.CREATOR.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.entity.BusStop;

public final class CICOVehicle implements Parcelable {
    public static final Parcelable.Creator<CICOVehicle> CREATOR = new Creator();
    private final List<BusStop> busStops;
    private int id;
    private final String lastBusStop;
    private final int nr;
    /**
     * Not parcelled, so an instance rebuilt by the Creator always starts with selected false.
     */
    private boolean selected;
    private final int vehicleType;

    public static final class Creator implements Parcelable.Creator<CICOVehicle> {
        @Override
        public final CICOVehicle createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int nr = parcel.readInt();
            int vehicleType = parcel.readInt();
            String lastBusStop = parcel.readString();
            int count = parcel.readInt();
            // A negative count read here makes the ArrayList constructor throw.
            ArrayList<BusStop> busStops = new ArrayList<>(count);
            // Each step reads one item into the list and advances the index.
            for (int i = 0; i != count; i = PaymentUtils.addParcelableAndSum(BusStop.CREATOR, parcel, busStops, i, 1)) {}
            return new CICOVehicle(id, nr, vehicleType, lastBusStop, busStops);
        }

        @Override
        public final CICOVehicle[] newArray(int size) {
            return new CICOVehicle[size];
        }
    }

    /**
     * Keeps the given list object as is; getBusStops hands back that same list.
     */
    public CICOVehicle(int id, int nr, int vehicleType, String lastBusStop, List<BusStop> busStops) {
        PreconditionsUtil.checkNotNullParameter(lastBusStop, "lastBusStop");
        PreconditionsUtil.checkNotNullParameter(busStops, "busStops");
        this.id = id;
        this.nr = nr;
        this.vehicleType = vehicleType;
        this.lastBusStop = lastBusStop;
        this.busStops = busStops;
    }

    public final List<BusStop> getBusStops() {
        return this.busStops;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLastBusStop() {
        return this.lastBusStop;
    }

    public final int getNr() {
        return this.nr;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getVehicleType() {
        return this.vehicleType;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        // This order must stay aligned with the reads in createFromParcel.
        out.writeInt(this.id);
        out.writeInt(this.nr);
        out.writeInt(this.vehicleType);
        out.writeString(this.lastBusStop);
        // Writes the list size and returns an iterator over the items.
        Iterator iterator = PaymentUtils.writeListSize(this.busStops, out);
        // Each stop writes itself with the same flags, relying on BusStop.CREATOR to read that
        // form back.
        while (iterator.hasNext()) {
            ((BusStop) iterator.next()).writeToParcel(out, flags);
        }
    }
}
