/*
 * Enumerates activation steps and makes them Parcelable so they can travel in Android bundles and
 * intents; each constant is written as its name and restored with valueOf.
 */
package pl.bralenor.mka.imka.enum_;

import android.os.Parcel;
import android.os.Parcelable;

public enum ActivationStep implements Parcelable {
    CHECKEMAIL,
    LOGIN,
    CREATE,
    AGAIN,
    SET_PIN,
    CHECKSOCIAL,
    SEND_CODE;

    public static final Parcelable.Creator<ActivationStep> CREATOR = new ActivationStep.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Because the name is stored, renaming a constant makes reading an older parcel fail.
        parcel.writeString(this.name());
    }

    public static final class Creator implements Parcelable.Creator<ActivationStep> {
        @Override
        public final ActivationStep createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException when the string matches no constant and
            // NullPointerException when it is null.
            return ActivationStep.valueOf(parcel.readString());
        }

        @Override
        public final ActivationStep[] newArray(int size) {
            return new ActivationStep[size];
        }
    }
}
