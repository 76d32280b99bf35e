/*
 * Carries a stop's schedule details: name, number, two directions, a Calendar date, a
 * TransportType and a list of ScheduleMinutesItem times. It is parcelled field by field: strings,
 * the date as a Serializable, the transport type as its enum name, then the list as a size
 * followed by each item's own parcel form. The Creator reads the same sequence, rebuilding the
 * list item by item with ScheduleMinutesItem.CREATOR, and passes everything to the checked
 * constructor. Unlike the CICOBaseItem subclasses it has no type tag.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.schedule.ScheduleMinutesItem;
import pl.bralenor.mka.imka.enum_.TransportType;

import kotlin.collections.CollectionsKt;

public final class CICOStopDetails implements Parcelable {
    public static final Parcelable.Creator<CICOStopDetails> CREATOR = new Creator();
    private Calendar date;
    private String direction1;
    private String direction2;
    private String name;
    private String number;
    private List<ScheduleMinutesItem> times;
    private TransportType transportType;

    public static final class Creator implements Parcelable.Creator<CICOStopDetails> {
        @Override
        public final CICOStopDetails createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            String number = parcel.readString();
            String direction1 = parcel.readString();
            String direction2 = parcel.readString();
            // readSerializable returns Object, so the cast relies on writeToParcel having written
            // a Calendar in this position.
            Calendar date = (Calendar) parcel.readSerializable();
            TransportType transportType = TransportType.valueOf(parcel.readString());
            int count = parcel.readInt();
            // Sized to count up front; a negative count makes the ArrayList constructor throw.
            ArrayList<ScheduleMinutesItem> times = new ArrayList<>(count);
            // Each step reads one item into the list and advances the index.
            for (int i = 0; i != count; i = PaymentUtils.addParcelableAndSum(ScheduleMinutesItem.CREATOR, parcel, times, i, 1)) {}
            return new CICOStopDetails(name, number, direction1, direction2, date, transportType, times);
        }

        @Override
        public final CICOStopDetails[] newArray(int size) {
            return new CICOStopDetails[size];
        }
    }

    /**
     * Stores the given Calendar and list themselves, so later changes made by the caller show
     * through the getters.
     */
    public CICOStopDetails(String name, String number, String direction1, String direction2, Calendar date, TransportType transportType, List<ScheduleMinutesItem> times) {
        PreconditionsUtil.checkNotNullParameter(name, "name");
        PreconditionsUtil.checkNotNullParameter(number, "number");
        PreconditionsUtil.checkNotNullParameter(direction1, "direction1");
        PreconditionsUtil.checkNotNullParameter(direction2, "direction2");
        PreconditionsUtil.checkNotNullParameter(date, "date");
        PreconditionsUtil.checkNotNullParameter(transportType, "transportType");
        PreconditionsUtil.checkNotNullParameter(times, "times");
        this.name = name;
        this.number = number;
        this.direction1 = direction1;
        this.direction2 = direction2;
        this.date = date;
        this.transportType = transportType;
        this.times = times;
    }

    // Bits of mask select default values for the corresponding parameters.
    public CICOStopDetails(String name, String number, String direction1, String direction2, Calendar date, TransportType transportType, List times, int mask, DefaultConstructorMarker marker) {
        // Bit 32 is the sixth parameter and bit 64 the seventh; for example mask 96 gives
        // TransportType.TRAIN and an empty list, while the first five arguments are always passed
        // through and still null-checked.
        this(name, number, direction1, direction2, date, (mask & 32) != 0 ? TransportType.TRAIN : transportType, (mask & 64) != 0 ? CollectionsKt.emptyList() : times);
    }

    public final Calendar getDate() {
        return this.date;
    }

    public final String getDirection1() {
        return this.direction1;
    }

    public final String getDirection2() {
        return this.direction2;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    /**
     * Returns the stored list itself; when the mask default was used it is Kotlin's read-only
     * empty list.
     */
    public final List<ScheduleMinutesItem> getTimes() {
        return this.times;
    }

    public final TransportType getTransportType() {
        return this.transportType;
    }

    public final void setDate(Calendar date) {
        PreconditionsUtil.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDirection1(String direction1) {
        PreconditionsUtil.checkNotNullParameter(direction1, "<set-?>");
        this.direction1 = direction1;
    }

    public final void setDirection2(String direction2) {
        PreconditionsUtil.checkNotNullParameter(direction2, "<set-?>");
        this.direction2 = direction2;
    }

    public final void setName(String name) {
        PreconditionsUtil.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNumber(String number) {
        PreconditionsUtil.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setTimes(List<ScheduleMinutesItem> times) {
        PreconditionsUtil.checkNotNullParameter(times, "<set-?>");
        this.times = times;
    }

    public final void setTransportType(TransportType transportType) {
        PreconditionsUtil.checkNotNullParameter(transportType, "<set-?>");
        this.transportType = transportType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.number);
        out.writeString(this.direction1);
        out.writeString(this.direction2);
        // Written as a Serializable so the whole Calendar object is rebuilt on read.
        out.writeSerializable(this.date);
        // Stored by name, to be matched by TransportType.valueOf on read.
        out.writeString(this.transportType.name());
        // Writes the list size and returns an iterator over the items.
        Iterator iterator = PaymentUtils.writeListSize(this.times, out);
        // Each item writes itself with the same flags; the reading side relies on the count
        // written just before to know when to stop.
        while (iterator.hasNext()) {
            ((ScheduleMinutesItem) iterator.next()).writeToParcel(out, flags);
        }
    }
}
