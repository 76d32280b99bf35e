/*
 * Row form of a ticket price option in which every field may be null, built by
 * ValueAndDiscountRight.parseToValueAndDiscountRightTable and passed between components as a
 * Parcelable. writeToParcel puts a presence int before each nullable non-string value, and the
 * nested Creator reads the same sequence back in the same order.
 */
package pl.bralenor.mka.imka.entity;

import android.os.Parcel;
import android.os.Parcelable;

import pc.ParamChecks;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.discount.Discount;

public final class ValueAndDiscountRightTable implements Parcelable {
    public static final Parcelable.Creator<ValueAndDiscountRightTable> CREATOR = new Creator();
    private final String value;
    private final String discountId;
    private final String price;
    private final String operatorId;
    private Discount discount;
    /**
     * Boxed so that null can mean unset, unlike the primitive visible and id in
     * ValueAndDiscountRight.
     */
    private Boolean visible;
    private Boolean normalTicket;
    private Integer id;

    /**
     * No null checks here: any argument may be null, the three leading strings included.
     */
    public ValueAndDiscountRightTable(String str, String str2, String str3, String str4,
                                      Discount discount, Boolean bool, Boolean bool2, Integer num) {
        this.value = str;
        this.discountId = str2;
        this.price = str3;
        this.operatorId = str4;
        this.discount = discount;
        this.visible = bool;
        this.normalTicket = bool2;
        this.id = num;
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

    public final Boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(Boolean bool) {
        this.visible = bool;
    }

    public final Boolean getNormalTicket() {
        return this.normalTicket;
    }

    public final void setNormalTicket(Boolean bool) {
        this.normalTicket = bool;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        PreconditionsUtil.checkNotNullParameter(parcel, "out");
        // Strings need no presence flag, because writeString records null itself and readString
        // returns it.
        parcel.writeString(this.value);
        parcel.writeString(this.discountId);
        parcel.writeString(this.price);
        parcel.writeString(this.operatorId);
        Discount discount = this.discount;
        if (discount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            discount.writeToParcel(parcel, i);
        }
        Boolean bool = this.visible;
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            ParamChecks.writeBoolean(parcel, 1, bool);
        }
        Boolean bool2 = this.normalTicket;
        if (bool2 == null) {
            parcel.writeInt(0);
        } else {
            ParamChecks.writeBoolean(parcel, 1, bool2);
        }
        // For id = 7 the reader sees a nonzero flag and then reads 7; for null it sees 0 and reads
        // nothing more.
        Integer num = this.id;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            ParamChecks.writeInteger(parcel, 1, num);
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<ValueAndDiscountRightTable> {
        @Override
        public final ValueAndDiscountRightTable createFromParcel(Parcel parcel) {
            Discount discount;
            Boolean bool;
            Integer num;
            PreconditionsUtil.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            // Each nullable field is read as a flag first, and only a nonzero flag consumes the
            // value after it (an int, or the Discount's fields), so the reads match writeToParcel
            // step by step.
            if (parcel.readInt() == 0) {
                discount = null;
            } else {
                discount = Discount.CREATOR.createFromParcel(parcel);
            }
            Boolean bool2 = null;
            if (parcel.readInt() == 0) {
                bool = null;
            } else {
                // Any nonzero stored value becomes true, and 0 becomes false.
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            if (parcel.readInt() != 0) {
                bool2 = Boolean.valueOf(parcel.readInt() != 0);
            }
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            // bool is visible and bool2 is normalTicket, matching the order in which they were
            // read.
            return new ValueAndDiscountRightTable(readString, readString2, readString3, readString4, discount, bool, bool2, num);
        }

        @Override
        public final ValueAndDiscountRightTable[] newArray(int i) {
            return new ValueAndDiscountRightTable[i];
        }
    }
}
