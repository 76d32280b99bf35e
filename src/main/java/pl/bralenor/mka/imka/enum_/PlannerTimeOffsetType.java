/*
 * Says whether a planner time is a departure or an arrival, and is Parcelable so it can pass
 * between Android components; constants are written by name and read back with valueOf.
 */
package pl.bralenor.mka.imka.enum_;

import android.os.Parcel;
import android.os.Parcelable;

public enum PlannerTimeOffsetType implements Parcelable {

    DEPARTURE,
    ARRIVAL;

    public static final Parcelable.Creator<PlannerTimeOffsetType> CREATOR = new PlannerTimeOffsetType.Creator();

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {

        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered, but not if they are renamed.
        parcel.writeString(this.name());
    }

    public static final class Creator implements Parcelable.Creator<PlannerTimeOffsetType> {

        @Override
        public final PlannerTimeOffsetType createFromParcel(final Parcel parcel) {
            // valueOf throws when the string matches no constant or is null.
            return PlannerTimeOffsetType.valueOf(parcel.readString());
        }


        @Override
        public final PlannerTimeOffsetType[] newArray(final int n) {

            return new PlannerTimeOffsetType[n];
        }
    }

}
