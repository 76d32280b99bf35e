/*
 * Schedule row describing a stop: a name, a city, a map position and the string t, with its type
 * always set to ScheduleType.STOP by the constructor. Every field can be replaced through setters
 * that check for null. Its parcel form holds only the four own fields and not the type. The type
 * still comes back as STOP because Creator rebuilds the item through the same constructor.
 */
package pl.bralenor.mka.imka.entity.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import proto.BuildFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.ScheduleType;

/**
 * Element rozkładu opisujący przystanek
 */
public final class ScheduleStopItem extends ScheduleBaseItem {
    /*
    miasto przystanku
     */
    private String city;
    /*
    nazwa przystanku
     */
    private String name;
    /*
    pozycja przystanku
     */
    private LatLng position;
    /*
    czas zatrzymania
     */
    private String t;
    public static final android.os.Parcelable.Creator<ScheduleStopItem> CREATOR = new ScheduleStopItem.Creator();

    public ScheduleStopItem(String name, String city, LatLng position, String t) {
        super(ScheduleType.STOP);
        BuildFlags.checkNotNullParam(name, "name");
        BuildFlags.checkNotNullParam(city, "city");
        BuildFlags.checkNotNullParam(position, "position");
        BuildFlags.checkNotNullParam(t, "t");
        this.name = name;
        this.city = city;
        this.position = position;
        this.t = t;
    }

    // maska bitowa wskazuje parametry, które przyjmują wartości domyślne
    public ScheduleStopItem(String name, String city, LatLng position, String t, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Name and city are always taken as passed. Bit 4 swaps position for LatLng(0.0, 0.0) and
        // bit 8 swaps t for the literal "9:45". Example: mask 12 ignores both the position and the
        // t arguments.
        this(name, city, (i & 4) != 0 ? new LatLng(0.0d, 0.0d) : position, (i & 8) != 0 ? "9:45" : t);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getName() {
        return this.name;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final String getT() {
        return this.t;
    }

    public final void setCity(String city) {
        BuildFlags.checkNotNullParam(city, "<set-?>");
        this.city = city;
    }

    public final void setName(String name) {
        BuildFlags.checkNotNullParam(name, "<set-?>");
        this.name = name;
    }

    public final void setPosition(LatLng position) {
        BuildFlags.checkNotNullParam(position, "<set-?>");
        this.position = position;
    }

    public final void setT(String t) {
        BuildFlags.checkNotNullParam(t, "<set-?>");
        this.t = t;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.city);
        // LatLng is itself Parcelable, so writeParcelable stores it together with its class name,
        // and the write flags are passed on unchanged.
        parcel.writeParcelable(this.position, i);
        parcel.writeString(this.t);
    }


    public static final class Creator implements android.os.Parcelable.Creator<ScheduleStopItem> {
        @Override
        public final ScheduleStopItem createFromParcel(Parcel parcel) {
            BuildFlags.checkNotNullParam(parcel, "parcel");
            // readParcelable needs a class loader that can see LatLng, so this class's loader is
            // used. The cast assumes the value written at this position was a LatLng.
            return new ScheduleStopItem(parcel.readString(), parcel.readString(), (LatLng) parcel.readParcelable(ScheduleStopItem.class.getClassLoader()), parcel.readString());
        }

        @Override
        public final ScheduleStopItem[] newArray(int i) {
            return new ScheduleStopItem[i];
        }
    }
}
