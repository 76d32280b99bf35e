package analytics.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import pl.bralenor.mka.imka.bus.busEntity.cico.CurrentStop;
import pl.bralenor.mka.imka.bus.busEntity.cico.UpdateCICO;

/**
 * The Parcel creator of the CICO bus events, one per kind: 21 reads a CurrentStop (one long), 22
 * an UpdateCICO (two longs, in the order writeToParcel writes them).
 */
public final class WaitingPaymentParkingHolder implements Parcelable.Creator {
    public final int kind;

    public WaitingPaymentParkingHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (kind == 21) {
            return new CurrentStop(parcel.readLong());
        }
        long first = parcel.readLong();
        return new UpdateCICO(first, parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 21 ? new CurrentStop[size] : new UpdateCICO[size];
    }
}
