/*
 * Holds a CICOType tag and parcels it as the enum constant's name, which the nested Creator turns
 * back into the constant with valueOf. The subclasses fix the tag in their own constructors and
 * write only their own fields, so their parcels carry no tag.
 */
package pl.bralenor.mka.imka.entity.cico;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.CICOType;

public class CICOBaseItem implements Parcelable {
    public static final Parcelable.Creator<CICOBaseItem> CREATOR = new Creator();
    private CICOType type;

    public CICOBaseItem() {
        // Passes mask 1 with a null type, so the masked constructor substitutes CICOType.LAST and
        // the null never reaches the null check.
        this(null, 1, null);
    }

    public CICOBaseItem(CICOType type) {
        PreconditionsUtil.checkNotNullParameter(type, "type");
        this.type = type;
    }

    // Bit 1 of mask selects the default type.
    public CICOBaseItem(CICOType type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CICOType.LAST : type);
    }

    public final CICOType getType() {
        return this.type;
    }

    public final void setType(CICOType type) {
        PreconditionsUtil.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PreconditionsUtil.checkNotNullParameter(out, "out");
        out.writeString(this.type.name());
    }

    public static final class Creator implements Parcelable.Creator<CICOBaseItem> {
        @Override
        public final CICOBaseItem createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // valueOf throws if the string read is not the name of a CICOType constant, so the
            // writer and the reader must use the same enum.
            return new CICOBaseItem(CICOType.valueOf(parcel.readString()));
        }

        @Override
        public final CICOBaseItem[] newArray(int size) {
            return new CICOBaseItem[size];
        }
    }
}
