/*
 * Carries an optional list of long journey ids and moves it through Android Parcels. writeToParcel
 * writes a presence flag and, when the list exists, its elements. Creator.createFromParcel reads
 * the flag, a size and that many longs back, so both sides must keep this layout. A null list
 * round-trips as null and an empty list as an empty list.
 */
package pl.bralenor.mka.imka.response.planner;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import proto.pb_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Active journeys planner task response
 */
public final class JourneysActiveResponse implements Parcelable {
    public static final Parcelable.Creator<JourneysActiveResponse> CREATOR = new Creator();
    private final List<Long> journeys;

    public JourneysActiveResponse() {
        this(null, 1, null);
    }

    public JourneysActiveResponse(List<Long> list) {
        this.journeys = list;
    }

    /**
     * Default-argument constructor: when bit 0 of i is set, the list argument is ignored and null
     * is used. The no-argument constructor passes 1, so it gives null journeys.
     */
    public JourneysActiveResponse(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : list);
    }

    /**
     * Zero because the parcel holds only ints and longs, no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final List<Long> getJourneys() {
        return this.journeys;
    }

    public final void writeToParcel(Parcel out, int flags) {
        pb_2.k(out, "out");
        List<Long> list = this.journeys;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // Creator reads this branch as a nonzero flag, a size, then one long per element. For
        // example, size 2 followed by 7 and 9 yields [7, 9].
        Iterator iterator = PaymentUtils.writeIntAndListSize(out, 1, list);
        while (iterator.hasNext()) {
            out.writeLong(((Number) iterator.next()).longValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<JourneysActiveResponse> {
        @Override
        public final JourneysActiveResponse createFromParcel(Parcel parcel) {
            pb_2.k(parcel, "parcel");
            ArrayList arrayList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    arrayList2.add(Long.valueOf(parcel.readLong()));
                }
                arrayList = arrayList2;
            }
            return new JourneysActiveResponse(arrayList);
        }

        @Override
        public final JourneysActiveResponse[] newArray(int size) {
            return new JourneysActiveResponse[size];
        }
    }
}
