/*
 * Parcelable request carrying a tariff id, an optional end-of-time value and date-time string, a
 * vehicle id, and a mutable cost and subarea id. writeToParcel and the Creator must agree field by
 * field: long tariffId, flagged int, string, long vehicleId, flagged double, flagged long. Each
 * nullable boxed number is preceded by an int flag that is 0 for null, while the string relies on
 * Parcel's own null handling.
 */
package pl.bralenor.mka.imka.request.spp;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pc.ParamChecks;

import calendar.CalendarUtils;

public final class SppOnTimeRequest implements Parcelable {

    public static final Parcelable.Creator<SppOnTimeRequest> CREATOR =
            new Creator();

    private final long tariffId;
    private final Integer endOfTimeValue;
    private final String endOfDateTime;
    private final long vehicleId;
    /**
     * Unlike the other fields, cost and subAreaId are not final and can be replaced through
     * setters after construction.
     */
    private Double cost;
    private Long subAreaId;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        out.writeLong(this.tariffId);
        Integer endOfTime = this.endOfTimeValue;
        if (endOfTime == null) {
            // Only the 0 flag is written, so createFromParcel skips reading an int value; the flag
            // keeps the following string and long aligned.
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableInt(out, 1, endOfTime);
        }

        out.writeString(this.endOfDateTime);
        out.writeLong(this.vehicleId);
        Double costValue = this.cost;
        if (costValue == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableDouble(out, 1, costValue);
        }

        Long subArea = this.subAreaId;
        if (subArea == null) {
            out.writeInt(0);
        } else {
            // Same flag-then-value layout as the other nullable fields; the Creator reads this
            // last pair with readInt followed by readLong.
            CalendarUtils.writeNullableLong(out, 1, subArea);
        }

    }

    public SppOnTimeRequest(long tariffId, Integer endOfTimeValue, String endOfDateTime, long vehicleId, Double cost, Long subAreaId) {
        this.tariffId = tariffId;
        this.endOfTimeValue = endOfTimeValue;
        this.endOfDateTime = endOfDateTime;
        this.vehicleId = vehicleId;
        this.cost = cost;
        this.subAreaId = subAreaId;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public SppOnTimeRequest(long tariffId, Integer endOfTimeValue, String endOfDateTime, long vehicleId, Double cost, Long subAreaId, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 16 and 32 default endOfTimeValue, endOfDateTime, cost and subAreaId to null.
        // For example, mask 48 keeps both ids and the end values but nulls cost and subAreaId.
        this(tariffId, (mask & 2) != 0 ? null : endOfTimeValue, (mask & 4) != 0 ? null : endOfDateTime, vehicleId,
                (mask & 16) != 0 ? null : cost, (mask & 32) != 0 ? null : subAreaId);
    }

    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<SppOnTimeRequest> {
        @Override
        public final SppOnTimeRequest createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            // Arguments are evaluated left to right, matching the write order; reordering either
            // this call or writeToParcel misaligns every later read.
            return new SppOnTimeRequest(parcel.readLong(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readInt() == 0 ? null : parcel.readDouble(), parcel.readInt() == 0 ? null : parcel.readLong());
        }

        @Override
        public final SppOnTimeRequest[] newArray(int size) {
            return new SppOnTimeRequest[size];
        }
    }

    public final long getTariffId() {
        return this.tariffId;
    }

    public final Integer getEndOfTimeValue() {
        return this.endOfTimeValue;
    }

    public final String getEndOfDateTime() {
        return this.endOfDateTime;
    }

    public final long getVehicleId() {
        return this.vehicleId;
    }

    public final Double getCost() {
        return this.cost;
    }

    public final void setCost(Double cost) {
        this.cost = cost;
    }

    public final Long getSubAreaId() {
        return this.subAreaId;
    }

    public final void setSubAreaId(Long subAreaId) {
        this.subAreaId = subAreaId;
    }
}
