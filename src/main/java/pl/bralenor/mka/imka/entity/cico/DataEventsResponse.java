/*
 * Wraps a DataMapItem and a path string so they can travel together in a parcel. The DataMapItem
 * goes through writeValue and readValue, which record and use a type marker, while the path is a
 * plain string written after it.
 */
package pl.bralenor.mka.imka.entity.cico;

import com.google.android.gms.wearable.DataMapItem;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

/**
 * Pairs a DataMapItem value with a path string. Neither may be null.
 */
public final class DataEventsResponse implements Parcelable {
    public static final Parcelable.Creator<DataEventsResponse> CREATOR = new Creator();
    private final DataMapItem dataEvents;
    private final String path;

    public static final class Creator implements Parcelable.Creator<DataEventsResponse> {
        @Override
        public final DataEventsResponse createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // readValue comes first because dataEvents was written first. The class loader lets it
            // find the DataMapItem class.
            return new DataEventsResponse((DataMapItem) parcel.readValue(DataEventsResponse.class.getClassLoader()), parcel.readString());
        }

        @Override
        public final DataEventsResponse[] newArray(int size) {
            return new DataEventsResponse[size];
        }
    }

    /**
     * Both fields are final and set only here, so an instance never changes after construction.
     */
    public DataEventsResponse(DataMapItem dataEvents, String path) {
        PreconditionsUtil.checkNotNullParameter(dataEvents, "dataEvents");
        // A parcel whose path string reads back as null therefore cannot be turned into an
        // instance.
        PreconditionsUtil.checkNotNullParameter(path, "path");
        this.dataEvents = dataEvents;
        this.path = path;
    }

    public final DataMapItem getDataEvents() {
        return this.dataEvents;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        out.writeValue(this.dataEvents);
        out.writeString(this.path);
    }
}
