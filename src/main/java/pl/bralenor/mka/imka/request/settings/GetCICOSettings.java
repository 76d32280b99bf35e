/*
 * Parcelable holder of an id and four optional CICO settings, written by writeToParcel and rebuilt
 * by its Creator. Both sides must walk the fields in the same order: id first, then cicoEnabled,
 * cicoAuthorizationType, cicoBiometricImka and cicoAutoImka. Each nullable field travels as an int
 * presence flag, 0 for null, and its value follows only when that flag is nonzero. The id is fixed
 * at construction, while the four settings stay mutable through their setters.
 */
package pl.bralenor.mka.imka.request.settings;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pc.ParamChecks;

public final class GetCICOSettings implements Parcelable {

    public static final Parcelable.Creator<GetCICOSettings> CREATOR =
            new Creator();

    private final int id;
    /**
     * Null is a valid state for each setting; in the parcel it becomes a single 0 int with no
     * value after it.
     */
    private Boolean cicoEnabled = null;
    private Integer cicoAuthorizationType = null;
    private Boolean cicoBiometricImka = null;
    private Boolean cicoAutoImka = null;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        out.writeInt(this.id);
        Boolean boolValue = this.cicoEnabled;
        // createFromParcel checks this lone 0 before deciding whether a value int follows; leaving
        // it out would shift every later read.
        if (boolValue == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableBoolean(out, 1, boolValue);
        }

        Integer intValue = this.cicoAuthorizationType;
        if (intValue == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableInt(out, 1, intValue);
        }

        boolValue = this.cicoBiometricImka;
        if (boolValue == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableBoolean(out, 1, boolValue);
        }

        boolValue = this.cicoAutoImka;
        if (boolValue == null) {
            out.writeInt(0);
        } else {
            ParamChecks.writeNullableBoolean(out, 1, boolValue);
        }

    }

    public GetCICOSettings() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so every parameter takes its default: id 0 and all
        // four settings null.
        this(0, (Boolean)null, (Integer)null, (Boolean)null, (Boolean)null, 31, (DefaultConstructorMarker)null);
    }

    public GetCICOSettings(int id, Boolean cicoEnabled, Integer cicoAuthorizationType, Boolean cicoBiometricImka, Boolean cicoAutoImka) {
        this.id = id;
        this.cicoEnabled = cicoEnabled;
        this.cicoAuthorizationType = cicoAuthorizationType;
        this.cicoBiometricImka = cicoBiometricImka;
        this.cicoAutoImka = cicoAutoImka;
    }

    // Fills in defaults for the parameters whose bits are set in mask.
    public GetCICOSettings(int id, Boolean cicoEnabled, Integer cicoAuthorizationType, Boolean cicoBiometricImka, Boolean cicoAutoImka, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) nulls cicoEnabled and cicoAuthorizationType but keeps
        // the given id, cicoBiometricImka and cicoAutoImka.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : cicoEnabled, (mask & 4) != 0 ? null : cicoAuthorizationType,
                (mask & 8) != 0 ? null : cicoBiometricImka, (mask & 16) == 0 ? cicoAutoImka : null);
    }

    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final Boolean getCicoEnabled() {
        return this.cicoEnabled;
    }

    public final void setCicoEnabled(Boolean cicoEnabled) {
        this.cicoEnabled = cicoEnabled;
    }

    public final Integer getCicoAuthorizationType() {
        return this.cicoAuthorizationType;
    }

    public final void setCicoAuthorizationType(Integer cicoAuthorizationType) {
        this.cicoAuthorizationType = cicoAuthorizationType;
    }

    public final Boolean getCicoBiometricImka() {
        return this.cicoBiometricImka;
    }

    public final void setCicoBiometricImka(Boolean cicoBiometricImka) {
        this.cicoBiometricImka = cicoBiometricImka;
    }

    public final Boolean getCicoAutoImka() {
        return this.cicoAutoImka;
    }

    public final void setCicoAutoImka(Boolean cicoAutoImka) {
        this.cicoAutoImka = cicoAutoImka;
    }

    public static final class Creator implements Parcelable.Creator<GetCICOSettings> {
        @Override
        public final GetCICOSettings createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the order the fields
            // were written. Each Boolean is stored as an int and restored as true for any nonzero
            // value.
            return new GetCICOSettings(parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt() != 0);
        }

        @Override
        public final GetCICOSettings[] newArray(int size) {
            return new GetCICOSettings[size];
        }
    }
}
