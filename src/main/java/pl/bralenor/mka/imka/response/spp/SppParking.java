/*
 * Holds one parking record (minimal cost, optional real cost, begin, end and latest-buy times as
 * strings, and an info text) and lets Android pass it between components as a Parcel.
 * writeToParcel and Creator.createFromParcel must stay in step. Both handle the fields in the same
 * order, and the optional real cost travels behind an int flag, so adding or reordering a field
 * means changing both methods together.
 */
package pl.bralenor.mka.imka.response.spp;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import pc.ParamChecks;

public final class SppParking implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel; it delegates to the
     * nested Creator.
     */
    public static final Parcelable.Creator<SppParking> CREATOR = new SppParking.Creator();
    private final String beginOfDateTime;
    private final String endOfDateTime;
    private final String info;
    private final String maxBuyDateTime;
    private final double minimalCost;
    /**
     * The only nullable number here, which is why the parcel format needs a presence flag for it.
     */
    private final Double realCost;

    @Override
    public int describeContents() {
        return 0;
    }

    public SppParking(double minimalCost, Double realCost, String beginOfDateTime, String endOfDateTime,
            String maxBuyDateTime, String info) {
        this.minimalCost = minimalCost;
        this.realCost = realCost;
        this.beginOfDateTime = beginOfDateTime;
        this.endOfDateTime = endOfDateTime;
        this.maxBuyDateTime = maxBuyDateTime;
        this.info = info;
    }

    public final double getMinimalCost() {
        return this.minimalCost;
    }

    public final Double getRealCost() {
        return this.realCost;
    }

    public final String getBeginOfDateTime() {
        return this.beginOfDateTime;
    }

    public final String getEndOfDateTime() {
        return this.endOfDateTime;
    }

    public final String getMaxBuyDateTime() {
        return this.maxBuyDateTime;
    }

    public final String getInfo() {
        return this.info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The "out" label only names the argument in the exception thrown for a null parcel.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeDouble(this.minimalCost);
        Double realCost = this.realCost;
        // A leading 0/1 marks whether the optional real cost follows
        if (realCost == null) {
            parcel.writeInt(0);
        } else {
            // The reader takes an int that is not 0 and then a double, so whatever this helper
            // writes for flag 1 has to match that order.
            ParamChecks.writeFlaggedDouble(parcel, 1, realCost);
        }
        parcel.writeString(this.beginOfDateTime);
        parcel.writeString(this.endOfDateTime);
        parcel.writeString(this.maxBuyDateTime);
        parcel.writeString(this.info);
    }

    public static final class Creator implements Parcelable.Creator<SppParking> {
        @Override
        public final SppParking createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            SppParking parking;
            // Java evaluates the arguments left to right, which keeps the reads in write order:
            // double, flag, optional double, then the four strings. For example, a flag of 0 makes
            // realCost null, and the next read is beginOfDateTime.
            parking = new SppParking(parcel.readDouble(),
                    parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString());
            return parking;
        }

        @Override
        public final SppParking[] newArray(int size) {
            return new SppParking[size];
        }
    }
}
