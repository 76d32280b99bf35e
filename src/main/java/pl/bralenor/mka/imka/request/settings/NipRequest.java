/*
 * Parcelable wrapper around a single nullable nip string, written with writeString and read back
 * by its Creator with readString.
 */
package pl.bralenor.mka.imka.request.settings;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NipRequest implements Parcelable {
    public static final Parcelable.Creator<NipRequest> CREATOR = new Creator();

    private final String nip;

    public NipRequest() {
        // Mask 1 selects the default for the only parameter, so the no-argument form produces a
        // request whose nip is null.
        this(null, 1, null);
    }

    public NipRequest(String nip) {
        this.nip = nip;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public NipRequest(String nip, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : nip);
    }

    public int describeContents() {
        return 0;
    }

    public final String getNip() {
        return this.nip;
    }

    public static final class Creator implements Parcelable.Creator<NipRequest> {
        @Override
        public final NipRequest createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            // Parcel's string methods carry null themselves, so unlike the boxed fields in the
            // other parcelables, no presence flag is needed before the value.
            return new NipRequest(parcel.readString());
        }

        @Override
        public final NipRequest[] newArray(int size) {
            return new NipRequest[size];
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        out.writeString(this.nip);
    }
}
