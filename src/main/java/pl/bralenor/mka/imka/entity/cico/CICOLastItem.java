/*
 * Stores one entry of type CICOType.LAST: an id, a number, a stop name, a last-stop name and an
 * integer transport type, all changeable through setters. Its Creator rebuilds it from a parcel by
 * reading the fields in the order writeToParcel wrote them and passing them to the five-argument
 * constructor, which sets the type again through the base class. Equality and hashing use the same
 * four fields, so equal items hash alike.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CICOLastItem extends CICOBaseItem {
    public static final Parcelable.Creator<CICOLastItem> CREATOR = new Creator();
    private long id;
    private String lastStopName;
    private String number;
    private String stopName;
    private int transportType;

    public static final class Creator implements Parcelable.Creator<CICOLastItem> {
        @Override
        public final CICOLastItem createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // Reads id, number, stopName, lastStopName and transportType, matching both the write
            // order and the constructor's parameter order; a null string read here fails the
            // constructor's null checks.
            return new CICOLastItem(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final CICOLastItem[] newArray(int size) {
            return new CICOLastItem[size];
        }
    }

    // Bits of mask select default values for the corresponding parameters.
    public CICOLastItem(long id, String number, String stopName, String lastStopName, int transportType, int mask, DefaultConstructorMarker marker) {
        // For example mask 6 (2 | 4) gives number "10" and stopName "" while lastStopName and
        // transportType keep the passed values; the id has no default bit and is always taken as
        // passed.
        this(id, (mask & 2) != 0 ? "10" : number, (mask & 4) != 0 ? "" : stopName, (mask & 8) == 0 ? lastStopName : "", (mask & 16) != 0 ? 0 : transportType);
    }

    public CICOLastItem(long id, String number, String stopName, String lastStopName, int transportType) {
        // Mask 1 with a null type makes the base class store CICOType.LAST.
        super(null, 1, null);
        PreconditionsUtil.checkNotNullParameter(number, "number");
        PreconditionsUtil.checkNotNullParameter(stopName, "stopName");
        PreconditionsUtil.checkNotNullParameter(lastStopName, "lastStopName");
        this.id = id;
        this.number = number;
        this.stopName = stopName;
        this.lastStopName = lastStopName;
        this.transportType = transportType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLastStopName() {
        return this.lastStopName;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getStopName() {
        return this.stopName;
    }

    public final int getTransportType() {
        return this.transportType;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLastStopName(String lastStopName) {
        PreconditionsUtil.checkNotNullParameter(lastStopName, "<set-?>");
        this.lastStopName = lastStopName;
    }

    public final void setNumber(String number) {
        PreconditionsUtil.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setStopName(String stopName) {
        PreconditionsUtil.checkNotNullParameter(stopName, "<set-?>");
        this.stopName = stopName;
    }

    public final void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    // The id is not part of the comparison.
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        // A null argument or any other class gives false; the base type is not compared.
        if (obj instanceof CICOLastItem) {
            String number = this.number;
            CICOLastItem other = (CICOLastItem) obj;
            if (PreconditionsUtil.areEqual(number, other.number) && PreconditionsUtil.areEqual(this.stopName, other.stopName)
                    && this.transportType == other.transportType
                    && PreconditionsUtil.areEqual(this.lastStopName, other.lastStopName)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Starts from number and folds in stopName, transportType and lastStopName, multiplying by
        // 31 before each; the constructor and setters reject null strings, so these hashCode calls
        // have non-null receivers.
        int result = this.number.hashCode();
        result = result * 31 + this.stopName.hashCode();
        result = result * 31 + this.transportType;
        return result * 31 + this.lastStopName.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        // This order must stay in step with createFromParcel; the base type is not written because
        // the constructor restores it.
        out.writeLong(this.id);
        out.writeString(this.number);
        out.writeString(this.stopName);
        out.writeString(this.lastStopName);
        out.writeInt(this.transportType);
    }
}
