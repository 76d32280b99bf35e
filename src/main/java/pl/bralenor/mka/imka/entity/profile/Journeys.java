/*
 * Bundles a list of Journey responses with an int id and carries them across an Android Parcel.
 * writeToParcel puts the journey count, each journey, then the id, and the nested Creator reads
 * them back in that same order.
 */
package pl.bralenor.mka.imka.entity.profile;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.response.planner.Journey;

public final class Journeys implements Parcelable {
    public static final Parcelable.Creator<Journeys> CREATOR = new Journeys.Creator();
    private final List<Journey> journeys;
    private final int id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Creator reads an int count here and then that many journeys, so the id must be
        // written after them.
        Iterator writeListSize = PaymentUtils.writeListSize(this.journeys, parcel);
        while (writeListSize.hasNext()) {
            ((Journey) writeListSize.next()).writeToParcel(parcel, i);
        }
        parcel.writeInt(this.id);
    }

    public final int getId() {
        return this.id;
    }

    public final List<Journey> getJourneys() {
        return this.journeys;
    }

    public Journeys(List<Journey> journeys, int id) {
        this.journeys = journeys;
        this.id = id;
    }

    // Bit 2 of mask selects the default id
    public Journeys(List journeys, int id, int mask, DefaultConstructorMarker marker) {
        // Only id has a default: with mask value 2 set, id becomes 1 whatever was passed, e.g. id
        // 7 with mask 2 gives 1. Journeys is passed through unchanged.
        this(journeys, (mask & 2) != 0 ? 1 : id);
    }

    public static final class Creator implements Parcelable.Creator<Journeys> {
        @Override
        public final Journeys createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            int i = parcel.readInt();
            arrayList = new ArrayList(i);
            // The loop has an empty body; each call's returned index drives it, and it ends only
            // when that index equals the count.
            for (int index = 0; index != i; index = PaymentUtils.addParcelableAndSum(Journey.CREATOR, parcel, arrayList, index, 1)) {
            }

            return new Journeys(arrayList, parcel.readInt());
        }

        @Override
        public final Journeys[] newArray(int i) {
            return new Journeys[i];
        }
    }
}
