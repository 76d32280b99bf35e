/*
 * Request for a timetable, identified by optional route and stop ids, a type string and a schedule
 * date, that can also be passed between Android components as a Parcelable. Only scheduleDate is
 * required. It is also the only field that can change after construction, through a setter that
 * repeats the PreconditionsUtil check. writeToParcel and the nested Creator must agree on field
 * order: routeId, stopId, type, scheduleDate.
 */
package pl.bralenor.mka.imka.request.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import calendar.CalendarUtils;

import proto.PreconditionsUtil;

import com.google.gson.annotations.SerializedName;

/**
 * Get transport services timetable's {@link GetTransportTimetableRequest} object class used for api requests.
 */
public final class GetTransportTimetableRequest implements Parcelable {

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<GetTransportTimetableRequest> CREATOR = new Creator();

    @SerializedName("routeId")
    private final Long routeId;

    @SerializedName("scheduleDate")
    private String scheduleDate;

    @SerializedName("stopId")
    private final Long stopId;

    @SerializedName("type")
    private final String type;

    public GetTransportTimetableRequest(Long routeId, Long stopId, String type, String scheduleDate) {
        super();
        PreconditionsUtil.checkNotNullParam(scheduleDate, "scheduleDate");
        this.routeId = routeId;
        this.stopId = stopId;
        this.type = type;
        this.scheduleDate = scheduleDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }


    public final Long getRouteId() {
        return this.routeId;
    }

    public final String getScheduleDate() {
        return this.scheduleDate;
    }

    public final Long getStopId() {
        return this.stopId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setScheduleDate(String scheduleDate) {
        PreconditionsUtil.checkNotNullParam(scheduleDate, "<set-?>");
        this.scheduleDate = scheduleDate;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        // Nullable ids are written as a presence flag followed by the value.
        Long value = this.routeId;
        if (value == null) {
            out.writeInt(0);
        } else {
            CalendarUtils.writeFlagAndLong(out, 1, value);
        }

        value = this.stopId;
        if (value == null) {
            out.writeInt(0);
        } else {
            CalendarUtils.writeFlagAndLong(out, 1, value);
        }

        out.writeString(this.type);
        out.writeString(this.scheduleDate);
    }

    public static final class Creator implements Parcelable.Creator<GetTransportTimetableRequest> {

        @Override
        public final GetTransportTimetableRequest createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads run in the order they were
            // written. For each id, a flag of 0 yields null; otherwise the next long is read. For
            // example, flag 0 and then flag 1 followed by 7 gives routeId null and stopId 7.
            return new GetTransportTimetableRequest(
                    parcel.readInt() == 0 ? null : parcel.readLong(),
                    parcel.readInt() == 0 ? null : parcel.readLong(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final GetTransportTimetableRequest[] newArray(int size) {
            return new GetTransportTimetableRequest[size];
        }
    }
}
