/*
 * Describes a stop entry tagged CICOType.STOP with a name, a city and a LatLng position, all
 * non-null. The position is parcelled with writeParcelable, which records its class so
 * readParcelable can rebuild it with this class's loader; the two strings go before it and are
 * read back in the same order.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.CICOType;

public final class CICOStopItem extends CICOBaseItem {
    public static final Parcelable.Creator<CICOStopItem> CREATOR = new Creator();
    private String city;
    private String name;
    private LatLng position;

    public static final class Creator implements Parcelable.Creator<CICOStopItem> {
        @Override
        public final CICOStopItem createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // Reads name, city and position, the order writeToParcel used; a null from any read
            // fails the constructor's checks.
            return new CICOStopItem(parcel.readString(), parcel.readString(), (LatLng) parcel.readParcelable(CICOStopItem.class.getClassLoader()));
        }

        @Override
        public final CICOStopItem[] newArray(int size) {
            return new CICOStopItem[size];
        }
    }

    // Bit 4 of mask selects the default position.
    public CICOStopItem(String name, String city, LatLng position, int mask, DefaultConstructorMarker marker) {
        // Mask 4 marks the third parameter; with it the position becomes LatLng(0.0, 0.0) whatever
        // was passed, while name and city are always taken as given.
        this(name, city, (mask & 4) != 0 ? new LatLng(0.0d, 0.0d) : position);
    }

    public CICOStopItem(String name, String city, LatLng position) {
        // Setting the type here lets writeToParcel leave it out.
        super(CICOType.STOP);
        PreconditionsUtil.checkNotNullParameter(name, "name");
        PreconditionsUtil.checkNotNullParameter(city, "city");
        PreconditionsUtil.checkNotNullParameter(position, "position");
        this.name = name;
        this.city = city;
        this.position = position;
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

    public final void setCity(String city) {
        PreconditionsUtil.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final void setName(String name) {
        PreconditionsUtil.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPosition(LatLng position) {
        PreconditionsUtil.checkNotNullParameter(position, "<set-?>");
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.city);
        // The flags are passed on unchanged to LatLng's own writer.
        out.writeParcelable(this.position, flags);
    }
}
