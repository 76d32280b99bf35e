/*
 * Describes a line entry tagged CICOType.LINE: a number, a TransportType, a city and two direction
 * strings, each non-null and replaceable through setters. writeToParcel stores the transport type
 * by its enum name and the other fields as strings, and the Creator reads them back in that order
 * straight into the constructor. It defines no equals or hashCode, so two items compare by
 * identity.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.enum_.CICOType;
import pl.bralenor.mka.imka.enum_.TransportType;

public final class CICOLineItem extends CICOBaseItem {
    public static final Parcelable.Creator<CICOLineItem> CREATOR = new Creator();
    private String city;
    private String direction1;
    private String direction2;
    private String number;
    private TransportType transportType;

    public static final class Creator implements Parcelable.Creator<CICOLineItem> {
        @Override
        public final CICOLineItem createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order: number,
            // transport type name, city, direction1, direction2; an unknown or null transport name
            // makes valueOf throw.
            return new CICOLineItem(parcel.readString(), TransportType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final CICOLineItem[] newArray(int size) {
            return new CICOLineItem[size];
        }
    }

    public CICOLineItem(String number, TransportType transportType, String city, String direction1, String direction2) {
        // The type is fixed here, which is why writeToParcel leaves it out.
        super(CICOType.LINE);
        PreconditionsUtil.checkNotNullParameter(number, "number");
        PreconditionsUtil.checkNotNullParameter(transportType, "transportType");
        PreconditionsUtil.checkNotNullParameter(city, "city");
        PreconditionsUtil.checkNotNullParameter(direction1, "direction1");
        PreconditionsUtil.checkNotNullParameter(direction2, "direction2");
        this.number = number;
        this.transportType = transportType;
        this.city = city;
        this.direction1 = direction1;
        this.direction2 = direction2;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getDirection1() {
        return this.direction1;
    }

    public final String getDirection2() {
        return this.direction2;
    }

    public final String getNumber() {
        return this.number;
    }

    public final TransportType getTransportType() {
        return this.transportType;
    }

    public final void setCity(String city) {
        PreconditionsUtil.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final void setDirection1(String direction1) {
        PreconditionsUtil.checkNotNullParameter(direction1, "<set-?>");
        this.direction1 = direction1;
    }

    public final void setDirection2(String direction2) {
        PreconditionsUtil.checkNotNullParameter(direction2, "<set-?>");
        this.direction2 = direction2;
    }

    public final void setNumber(String number) {
        PreconditionsUtil.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setTransportType(TransportType transportType) {
        PreconditionsUtil.checkNotNullParameter(transportType, "<set-?>");
        this.transportType = transportType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        // The field order here must match the argument order in createFromParcel.
        out.writeString(this.number);
        // Stored as the constant's name, so renaming a TransportType constant stops parcels
        // written before the rename from being read.
        out.writeString(this.transportType.name());
        out.writeString(this.city);
        out.writeString(this.direction1);
        out.writeString(this.direction2);
    }
}
