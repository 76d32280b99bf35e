/*
 * Parcelable map item for one vehicle, holding its position, line number, transport and item type,
 * azimuth, marker title and snippet, two direction labels and an id. The main constructor passes
 * every object parameter through PreconditionsUtil, while the second fills defaults from a bit
 * mask. writeToParcel and the nested Creator must write and read the ten values in the same order.
 * Position, both directions and id can change after creation; the rest are fixed.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.enum_.TransportClusterItemType;
import pl.bralenor.mka.imka.enum_.TransportType;

public final class TransportClusterItem implements Parcelable {
    /**
     * Android requires this public static CREATOR field to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<TransportClusterItem> CREATOR = new Creator();
    private final String number;
    /**
     * Stored as given, with no range enforced; the defaulting constructor uses 0.
     */
    private final int azimuth;
    private final TransportType transportType;
    private final TransportClusterItemType type;
    private final String title;
    private final String snippet;
    private String direction1;
    private String direction2;
    private int id;
    private LatLng position;


    public TransportClusterItem(LatLng position, String number, TransportType transportType,
                                TransportClusterItemType type, int azimuth,
                                String title, String snippet, String direction1, String direction2,
                                int id) {
        // Only the object parameters are checked; azimuth and id are primitives and accept any
        // int.
        PreconditionsUtil.checkNotNullParameter(position, "position");
        PreconditionsUtil.checkNotNullParameter(number, "number");
        PreconditionsUtil.checkNotNullParameter(transportType, "transportType");
        PreconditionsUtil.checkNotNullParameter(type, "type");
        PreconditionsUtil.checkNotNullParameter(title, "title");
        PreconditionsUtil.checkNotNullParameter(snippet, "snippet");
        PreconditionsUtil.checkNotNullParameter(direction1, "direction1");
        PreconditionsUtil.checkNotNullParameter(direction2, "direction2");
        this.position = position;
        this.number = number;
        this.transportType = transportType;
        this.type = type;
        this.azimuth = azimuth;
        this.title = title;
        this.snippet = snippet;
        this.direction1 = direction1;
        this.direction2 = direction2;
        this.id = id;
    }

    /**
     * Each set bit of i3 replaces one argument with a default. 16: azimuth 0. 32: title "". 64:
     * snippet "". 128: "direction1". 256: "direction2". 512: id 112233. For example, i3 = 16 | 512
     * = 528 keeps the given title, snippet and directions but uses azimuth 0 and id 112233. The
     * DefaultConstructorMarker argument is not used.
     */
    public TransportClusterItem(LatLng latLng, String str, TransportType transportType,
                                TransportClusterItemType transportClusterItemType, int i,
                                String str2, String str3, String str4, String str5,
                                int i2, int i3, DefaultConstructorMarker defaultArgsMarker) {
        this(latLng, str, transportType, transportClusterItemType,
                (i3 & 16) != 0 ? 0 : i,
                (i3 & 32) != 0 ? "" : str2,
                (i3 & 64) != 0 ? "" : str3,
                (i3 & 128) != 0 ? "direction1" : str4,
                (i3 & 256) != 0 ? "direction2" : str5,
                (i3 & 512) != 0 ? 112233 : i2);
    }

    public LatLng getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getAzimuth() {
        return this.azimuth;
    }

    public final TransportType getTransportType() {
        return this.transportType;
    }

    public final TransportClusterItemType getType() {
        return this.type;
    }

    public final String getDirection1() {
        return this.direction1;
    }

    public final void setDirection1(String str) {
        PreconditionsUtil.checkNotNullParameter(str, "<set-?>");
        this.direction1 = str;
    }

    public final String getDirection2() {
        return this.direction2;
    }

    public final void setDirection2(String str) {
        PreconditionsUtil.checkNotNullParameter(str, "<set-?>");
        this.direction2 = str;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setPosition(LatLng latLng) {
        PreconditionsUtil.checkNotNullParameter(latLng, "latLng");
        this.position = latLng;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PreconditionsUtil.checkNotNullParameter(parcel, "out");
        // The write order is position, number, transportType, type, azimuth, title, snippet,
        // direction1, direction2, id, and createFromParcel reads in exactly this order. Adding,
        // removing or reordering a write without the matching read shifts every later value.
        parcel.writeParcelable(this.position, i);
        parcel.writeString(this.number);
        // Enums are written as their constant names, so renaming a constant makes valueOf throw
        // IllegalArgumentException on a parcel written with the old name.
        parcel.writeString(this.transportType.name());
        parcel.writeString(this.type.name());
        parcel.writeInt(this.azimuth);
        parcel.writeString(this.title);
        parcel.writeString(this.snippet);
        parcel.writeString(this.direction1);
        parcel.writeString(this.direction2);
        parcel.writeInt(this.id);
    }

    public static final class Creator implements android.os.Parcelable.Creator<TransportClusterItem> {
        @Override
        public final TransportClusterItem createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads run in written order and line
            // up with the constructor's parameter order. The class loader lets readParcelable
            // resolve LatLng. A null string read for a checked parameter reaches the constructor's
            // null checks, and valueOf throws NullPointerException on a null name.
            return new TransportClusterItem(
                    (LatLng) parcel.readParcelable(TransportClusterItem.class.getClassLoader()),
                    parcel.readString(),
                    TransportType.valueOf(parcel.readString()),
                    TransportClusterItemType.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
            );
        }

        @Override
        public final TransportClusterItem[] newArray(int i) {
            // Returns an array of i null slots, as the Parcelable.Creator contract requires.
            return new TransportClusterItem[i];
        }
    }
}
