/*
 * Parcelable ticket price option: a value, discount id and price that must not be null, an
 * optional operator and Discount, and mutable display state such as visibility, choice and label.
 * It travels whole through writeToParcel and the nested Creator, whose orders must match. It
 * converts to ValueAndDiscountRightTable, which keeps only the first eight fields. The second
 * constructor fills defaults for the last eight parameters from a bit mask.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pc.ParamChecks;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.enum_.DiscountEnum;

public final class ValueAndDiscountRight implements Parcelable {
    public static final Parcelable.Creator<ValueAndDiscountRight> CREATOR = new Creator();
    private final String value;
    private final String discountId;
    private final String price;
    private final String operatorId;
    private Discount discount;
    private boolean visible;
    private Boolean normalTicket;
    private int id;
    private String type;
    private String currency;
    /**
     * choice and label carry Exclude, yet both are still written to and read from the parcel
     * below.
     */
    @Exclude()
    private boolean choice;
    @Exclude()
    private String label;

    public ValueAndDiscountRight(String str, String str2, String str3, String str4, Discount discount,
                                 boolean z, Boolean bool, int i, String str5, String str6, boolean z2,
                                 String str7) {
        // Only the three leading strings are checked; operatorId, discount and the later fields
        // may be null.
        PreconditionsUtil.checkNotNullParameter(str, "value");
        PreconditionsUtil.checkNotNullParameter(str2, "discountId");
        PreconditionsUtil.checkNotNullParameter(str3, "price");
        this.value = str;
        this.discountId = str2;
        this.price = str3;
        this.operatorId = str4;
        this.discount = discount;
        this.visible = z;
        this.normalTicket = bool;
        this.id = i;
        this.type = str5;
        this.currency = str6;
        this.choice = z2;
        this.label = str7;
    }

    /**
     * Bits replace trailing arguments: 16 discount null, 32 visible false, 64 normalTicket null,
     * 128 id 0, 256 type from DiscountEnum.PERSONS_TRANSPORT, 512 currency null, 1024 choice
     * false, 2048 label null. Bits 1 to 8 change nothing. For i2 = 256 | 1024 = 1280, type and
     * choice are replaced and everything else is kept; the marker is unused.
     */
    public ValueAndDiscountRight(String str, String str2, String str3, String str4,
                                 Discount discount, boolean z, Boolean bool,
                                 int i, String str5, String str6, boolean z2,
                                 String str7, int i2,
                                 DefaultConstructorMarker defaultArgsMarker) {
        this(str, str2, str3, str4,
                (i2 & 16) != 0 ? null : discount,
                (i2 & 32) != 0 ? false : z,
                (i2 & 64) != 0 ? null : bool,
                (i2 & 128) != 0 ? 0 : i,
                (i2 & 256) != 0 ? DiscountEnum.PERSONS_TRANSPORT.getValue() : str5,
                (i2 & 512) != 0 ? null : str6,
                (i2 & 1024) != 0 ? false : z2,
                (i2 & 2048) != 0 ? null : str7);
    }

    public final String getValue() {
        return this.value;
    }

    public final String getDiscountId() {
        return this.discountId;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getOperatorId() {
        return this.operatorId;
    }

    public final Discount getDiscount() {
        return this.discount;
    }

    public final void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final Boolean getNormalTicket() {
        return this.normalTicket;
    }

    public final void setNormalTicket(Boolean bool) {
        this.normalTicket = bool;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String str) {
        this.currency = str;
    }

    public final boolean getChoice() {
        return this.choice;
    }

    public final void setChoice(boolean z) {
        this.choice = z;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    /**
     * Copies value, discountId, price, operatorId, discount, visible, normalTicket and id, boxing
     * visible and id, and drops type, currency, choice and label. The Discount reference is
     * shared, so changing it through one object shows in the other.
     */
    public final ValueAndDiscountRightTable parseToValueAndDiscountRightTable() {
        String str = this.value;
        String str2 = this.discountId;
        String str3 = this.price;
        String str4 = this.operatorId;
        Discount discount = this.discount;
        boolean z = this.visible;
        Boolean bool = this.normalTicket;
        int i = this.id;
        return new ValueAndDiscountRightTable(str, str2, str3, str4, discount, Boolean.valueOf(z),
                bool, Integer.valueOf(i));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PreconditionsUtil.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.value);
        parcel.writeString(this.discountId);
        parcel.writeString(this.price);
        parcel.writeString(this.operatorId);
        // A presence int comes before the discount: 0 alone for null, or 1 followed by the
        // Discount's own fields, which the Creator reads back with Discount.CREATOR.
        Discount discount = this.discount;
        if (discount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            discount.writeToParcel(parcel, i);
        }
        // visible is written as 1 or 0, and choice below uses the same form.
        parcel.writeInt(this.visible ? 1 : 0);
        Boolean bool = this.normalTicket;
        // null writes a single 0; otherwise the reader expects a nonzero int followed by a second
        // int that is nonzero for true.
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            ParamChecks.writeBoolean(parcel, 1, bool);
        }
        parcel.writeInt(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.currency);
        parcel.writeInt(this.choice ? 1 : 0);
        parcel.writeString(this.label);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ValueAndDiscountRight> {
        @Override
        public final ValueAndDiscountRight createFromParcel(Parcel parcel) {
            Discount discount;
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order exactly, because one mismatch shifts every
            // later value.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            if (parcel.readInt() == 0) {
                discount = null;
            } else {
                discount = Discount.CREATOR.createFromParcel(parcel);
            }
            boolean z = parcel.readInt() != 0;
            Boolean bool = null;
            boolean z2 = false;
            // This is the presence flag for normalTicket: when it is 0, nothing more is read and
            // normalTicket stays null.
            if (parcel.readInt() != 0) {
                z2 = true;
            }
            if (z2) {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            // Arguments are evaluated left to right, so id, type, currency, choice and label are
            // read in written order. A null value, discountId or price read from the parcel
            // reaches the constructor's null checks.
            return new ValueAndDiscountRight(readString, readString2, readString3, readString4,
                    discount, z, bool, parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final ValueAndDiscountRight[] newArray(int i) {
            return new ValueAndDiscountRight[i];
        }
    }
}
