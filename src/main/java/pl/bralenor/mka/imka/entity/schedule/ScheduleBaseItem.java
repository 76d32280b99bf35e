/*
 * Parcelable base for schedule rows that carries only a mutable ScheduleType. Its parcel form is
 * the enum constant's name, written by writeToParcel and turned back into the constant by Creator
 * through ScheduleType.valueOf. ScheduleStopItem fixes the type in its own constructor and
 * replaces this parcel layout with its own fields.
 */
package pl.bralenor.mka.imka.entity.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import proto.BuildFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.ScheduleType;

public class ScheduleBaseItem implements Parcelable {
    /**
     * typ elementu
     */
    private ScheduleType type;
    public static final Parcelable.Creator<ScheduleBaseItem> CREATOR = new ScheduleBaseItem.Creator();

    public ScheduleBaseItem(ScheduleType type) {
        BuildFlags.checkNotNullParam(type, "type");
        this.type = type;
    }

    // bit 1 maski oznacza domyślny typ FAVORITE
    public ScheduleBaseItem(ScheduleType type, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the no-argument constructor passes null with mask 1, so this line picks
        // FAVORITE and the null type never reaches the check; with mask 0 the given type is kept
        // and checked.
        this((i & 1) != 0 ? ScheduleType.FAVORITE : type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ScheduleType getType() {
        return this.type;
    }

    public final void setType(ScheduleType scheduleType) {
        BuildFlags.checkNotNullParam(scheduleType, "<set-?>");
        this.type = scheduleType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        parcel.writeString(this.type.name());
    }

    public ScheduleBaseItem() {
        this(null, 1, null);
    }


    public static final class Creator implements android.os.Parcelable.Creator<ScheduleBaseItem> {
        @Override
        public final ScheduleBaseItem createFromParcel(Parcel parcel) {
            BuildFlags.checkNotNullParam(parcel, "parcel");
            // valueOf needs the exact constant name written by writeToParcel; an unknown or null
            // string makes it throw rather than fall back to a default.
            return new ScheduleBaseItem(ScheduleType.valueOf(parcel.readString()));
        }

        @Override
        public final ScheduleBaseItem[] newArray(int i) {
            return new ScheduleBaseItem[i];
        }
    }
}
