/*
 * Carries one lock id between Android components as a Parcelable. writeToParcel writes the id as a
 * single string, and the nested Creator rebuilds the object by reading that string back through
 * the constructor, so the PreconditionsUtil check on lockId runs again on every unparcel.
 */
package pl.bralenor.mka.imka.request.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

public final class ConfirmFreeTicket implements Parcelable {

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConfirmFreeTicket> CREATOR = new ConfirmFreeTicket.Creator();
    private final String lockId;

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getLockId() {
        return this.lockId;
    }

    public ConfirmFreeTicket(String lockId) {
        PreconditionsUtil.checkNotNullParam(lockId, "lockId");
        this.lockId = lockId;
    }

    @Override
    public void writeToParcel(Parcel out, int params) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        out.writeString(this.lockId);
    }

    public static final class Creator implements Parcelable.Creator<ConfirmFreeTicket> {
        @Override
        public final ConfirmFreeTicket createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            return new ConfirmFreeTicket(parcel.readString());
        }

        @Override
        public final ConfirmFreeTicket[] newArray(int size) {
            return new ConfirmFreeTicket[size];
        }
    }
}
