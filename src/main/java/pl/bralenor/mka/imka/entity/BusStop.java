/*
 * Describes a stop by id, name, time and direction, and passes it between Android components as a
 * Parcelable. The four final fields are parcelled in that order, and the Creator reads them back
 * in the same order.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import proto.pb_2;

public final class BusStop implements Parcelable {
    public static final Parcelable.Creator<BusStop> CREATOR = new Creator();
    /**
     * This is the only mutable field and it changes only through setHeight. writeToParcel does not
     * write it, so a BusStop rebuilt from a parcel starts with height 0.
     */
    private int height;
    private final int id;
    private final String name;
    private final String time;
    private final String direction;

    public static final class Creator implements Parcelable.Creator<BusStop> {
        @Override // android.os.Parcelable.Creator
        public BusStop createFromParcel(Parcel parcel) {
            pb_2.k(parcel, "parcel");
            // Reads id, then name, time and direction, in the order writeToParcel wrote them.
            // Changing either side alone would misassign the strings.
            return new BusStop(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public BusStop[] newArray(int i) {
            return new BusStop[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings go through pb_2.k before being stored, while id is taken as any int.
     */
    public BusStop(int id, String name, String time, String direction) {
        pb_2.k(name, "name");
        pb_2.k(time, "time");
        pb_2.k(direction, "direction");
        this.id = id;
        this.name = name;
        this.time = time;
        this.direction = direction;
    }

    public final String getDirection() {
        return this.direction;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        pb_2.k(out, "out");
        // The order id, name, time, direction must match createFromParcel.
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.time);
        out.writeString(this.direction);
    }
}
