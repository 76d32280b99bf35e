/*
 * Parcelable request for changing a bought subscription, holding the subscription id, whether to
 * renew it, and a payment card string. writeToParcel writes the three fields as a long, an int and
 * a string. The nested Creator reads them back in that same order through the constructor, so the
 * paymentCard check runs again on every unparcel.
 */
package pl.bralenor.mka.imka.request.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import proto.PreconditionsUtil;

public final class UpdateSubscription implements Parcelable {

    private final long subscriptionBoughtId;
    private final boolean renewSubscription;
    private final String paymentCard;
    public static final Parcelable.Creator<UpdateSubscription> CREATOR = new UpdateSubscription.Creator();

    public final long getSubscriptionBoughtId() {
        return this.subscriptionBoughtId;
    }

    public final boolean getRenewSubscription() {
        return this.renewSubscription;
    }

    public final String getPaymentCard() {
        return this.paymentCard;
    }

    public UpdateSubscription(long subscriptionBoughtId, boolean renewSubscription, String paymentCard) {
        PreconditionsUtil.checkNotNullParam(paymentCard, "paymentCard");
        this.subscriptionBoughtId = subscriptionBoughtId;
        this.renewSubscription = renewSubscription;
        this.paymentCard = paymentCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int params) {
        PreconditionsUtil.checkNotNullParam(out, "out");
        out.writeLong(this.subscriptionBoughtId);
        // The flag travels as an int: true writes 1 and false writes 0.
        out.writeInt(this.renewSubscription ? 1 : 0);
        out.writeString(this.paymentCard);
    }

    public static final class Creator implements Parcelable.Creator<UpdateSubscription> {
        @Override
        public UpdateSubscription createFromParcel(Parcel parcel) {
            PreconditionsUtil.checkNotNullParam(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order of long,
            // then int, then string; any nonzero int, not only 1, reads back as true.
            return new UpdateSubscription(parcel.readLong(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public UpdateSubscription[] newArray(int size) {
            return new UpdateSubscription[size];
        }
    }
}
