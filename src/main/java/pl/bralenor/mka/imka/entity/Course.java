/*
 * Holds a course's tariff id, numeric id, route name and line name, and can expand into a
 * CoursesItem once its stop list is known. All four fields are mutable through setters. They
 * travel between Android components as a Parcelable in the order tariffId, id, routeName,
 * lineName. The nullable tariffId is preceded by an int presence flag, while id is always a plain
 * long.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import calendar.CalendarUtils;

import proto.pb_2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;

public final class Course implements Parcelable {
    /**
     * Android finds the Creator through this public static field named CREATOR when recreating a
     * Course from a parcel.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Creator();
    private long id;
    private String lineName;
    private String routeName;
    private Long tariffId;

    public static final class Creator implements Parcelable.Creator<Course> {
        @Override // android.os.Parcelable.Creator
        public Course createFromParcel(Parcel parcel) {
            pb_2.k(parcel, "parcel");
            // The tariffId flag is read first. A nonzero flag means the next long is the tariff
            // id; a 0 flag consumes no long. The constructor takes tariffId, id, routeName,
            // lineName, which matches the write order.
            return new Course(parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Course[] newArray(int i) {
            return new Course[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * No argument is checked, so tariffId, routeName and lineName may all be null.
     */
    public Course(Long tariffId, long id, String routeName, String lineName) {
        this.tariffId = tariffId;
        this.id = id;
        this.routeName = routeName;
        this.lineName = lineName;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public Course(Long tariffId, long id, String routeName, String lineName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The value 2 is never tested, so id is always taken as passed. For mask 13 (1 + 4 + 8),
        // tariffId, routeName and lineName all become null and only id survives.
        this((mask & 1) != 0 ? null : tariffId, id, (mask & 4) != 0 ? null : routeName, (mask & 8) != 0 ? null : lineName);
    }

    public final long getId() {
        return this.id;
    }

    public final String getLineName() {
        return this.lineName;
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final Long getTariffId() {
        return this.tariffId;
    }

    /**
     * Copies tariffId, id, routeName and lineName into a new CoursesItem together with the given
     * stops. The second CoursesItem argument is passed as null.
     */
    public final CoursesItem parseToCoursesItem(List<StopListItem> stops) {
        pb_2.k(stops, "stops");
        return new CoursesItem(stops, null, this.tariffId, this.id, this.routeName, this.lineName);
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public final void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public final void setTariffId(Long tariffId) {
        this.tariffId = tariffId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        pb_2.k(out, "out");
        Long tariffId = this.tariffId;
        // A null tariffId is written as a single 0 and no long, which the reader's flag test
        // expects.
        if (tariffId == null) {
            out.writeInt(0);
        } else {
            // Flag 1 precedes the long, so createFromParcel's nonzero test reads it back.
            CalendarUtils.writeLongWithFlag(out, 1, tariffId);
        }
        out.writeLong(this.id);
        out.writeString(this.routeName);
        out.writeString(this.lineName);
    }
}
