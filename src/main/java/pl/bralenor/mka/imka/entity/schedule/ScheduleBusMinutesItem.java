/*
 * Mutable Parcelable holding one minutes entry of a schedule, with the texts shown above and below
 * it and a selection flag. All three strings go through BuildFlags.checkNotNullParam in the
 * constructor and setters, while selected is a plain boolean. writeToParcel and
 * Creator.createFromParcel must keep the same field order: minutes, upText, downText, then
 * selected as an int.
 */
package pl.bralenor.mka.imka.entity.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import proto.BuildFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScheduleBusMinutesItem implements Parcelable {
    private String downText;
    private String minutes;
    private boolean selected;
    private String upText;
    public static final android.os.Parcelable.Creator<ScheduleBusMinutesItem> CREATOR = new ScheduleBusMinutesItem.Creator();

    public ScheduleBusMinutesItem(String minutes, String upText, String downText, boolean selected) {
        BuildFlags.checkNotNullParam(minutes, "minutes");
        BuildFlags.checkNotNullParam(upText, "upText");
        BuildFlags.checkNotNullParam(downText, "downText");
        this.minutes = minutes;
        this.upText = upText;
        this.downText = downText;
        this.selected = selected;
    }

    // maska bitowa wskazuje parametry, które przyjmują wartości domyślne
    public ScheduleBusMinutesItem(String minutes, String upText, String downText, boolean selected, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces upText with an empty string, bit 4 does the same for downText and bit 8
        // forces selected to false. Minutes has no bit and is always taken as passed. Example:
        // mask 6 gives empty upText and downText but keeps the given selected value.
        this(minutes, (i & 2) != 0 ? "" : upText, (i & 4) != 0 ? "" : downText, (i & 8) != 0 ? false : selected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDownText() {
        return this.downText;
    }

    public final String getMinutes() {
        return this.minutes;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getUpText() {
        return this.upText;
    }

    public final void setDownText(String downText) {
        BuildFlags.checkNotNullParam(downText, "<set-?>");
        this.downText = downText;
    }

    public final void setMinutes(String minutes) {
        BuildFlags.checkNotNullParam(minutes, "<set-?>");
        this.minutes = minutes;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setUpText(String upText) {
        BuildFlags.checkNotNullParam(upText, "<set-?>");
        this.upText = upText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        parcel.writeString(this.minutes);
        parcel.writeString(this.upText);
        parcel.writeString(this.downText);
        // The boolean is stored as 1 or 0 because the reader restores it with readInt() != 0.
        parcel.writeInt(this.selected ? 1 : 0);
    }


    public static final class Creator implements android.os.Parcelable.Creator<ScheduleBusMinutesItem> {
        @Override
        public final ScheduleBusMinutesItem createFromParcel(Parcel parcel) {
            BuildFlags.checkNotNullParam(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls come back as
            // minutes, upText and downText in the order they were written.
            return new ScheduleBusMinutesItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final ScheduleBusMinutesItem[] newArray(int i) {
            return new ScheduleBusMinutesItem[i];
        }
    }
}
