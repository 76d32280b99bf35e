/*
 * Mutable Parcelable pairing a legend symbol with its description for a schedule. Both strings go
 * through BuildFlags.checkNotNullParam in the constructor and setters. The parcel form is just the
 * two strings, symbol first, which the nested Creator reads back in the same order to rebuild the
 * item.
 */
package pl.bralenor.mka.imka.entity.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import proto.BuildFlags;

/**
 * Element legendy rozkładu
 */
public final class ScheduleLegendItem implements Parcelable {
    /*
    opis legendy
     */
    private String desc;
    /*
    Symbol legend
     */
    private String symbol;
    public static final Parcelable.Creator<ScheduleLegendItem> CREATOR = new ScheduleLegendItem.Creator();

    public ScheduleLegendItem(String symbol, String desc) {
        BuildFlags.checkNotNullParam(symbol, "symbol");
        BuildFlags.checkNotNullParam(desc, "desc");
        this.symbol = symbol;
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final void setDesc(String desc) {
        BuildFlags.checkNotNullParam(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setSymbol(String symbol) {
        BuildFlags.checkNotNullParam(symbol, "<set-?>");
        this.symbol = symbol;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        // The order symbol then desc must match createFromParcel, which passes the first string
        // read as symbol and the second as desc. Swapping the order on either side alone would
        // exchange the two values.
        parcel.writeString(this.symbol);
        parcel.writeString(this.desc);
    }


    public static final class Creator implements android.os.Parcelable.Creator<ScheduleLegendItem> {
        @Override
        public final ScheduleLegendItem createFromParcel(Parcel parcel) {
            BuildFlags.checkNotNullParam(parcel, "parcel");
            return new ScheduleLegendItem(parcel.readString(), parcel.readString());
        }

        @Override
        public final ScheduleLegendItem[] newArray(int i) {
            return new ScheduleLegendItem[i];
        }
    }
}
