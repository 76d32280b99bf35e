/*
 * Parcelable state for a single-ticket purchase flow: the number of tickets, the last wizard
 * request, operator and wallet ids, two optional StepValue lists and the last wizard responses.
 * Only count and request can be replaced after construction. The parcel layout matches
 * SIPeriodCycleSingleTickets without the day and time fields: request inline, nullable strings,
 * flagged step lists, walletId, count, then the response list with a marker per element. Creator
 * must read them in exactly that order.
 */
package pl.bralenor.mka.imka.entity.si;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import proto.BuildFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class SISingleTickets implements Parcelable {
    /*
    liczba biletów jednorazowych do zakupienia
     */
    private int count;
    /*
    kroki z wartościami
     */
    private final List<StepValue> valueSteps;
    /*
    ostatni request
     */
    private CDMWizzardNextStepRequest request;
    /*
    id portfela
     */
    private final String walletId;
    /*
    id operatora
     */
    private final String operatorId;
    /*
    opcjonalne id operatora z ulubionym biletem
     */
    private final String favouriteTicketOperatorId;
    /**
     * Second optional StepValue list, written after valueSteps with the same 0-for-null flag.
     */
    private final List<StepValue> missesSteps;
    /*
    ostatnia odpowiedź
     */
    private final List<CDMWizzardStepResponse> response;
    public static final android.os.Parcelable.Creator<SISingleTickets> CREATOR = new SISingleTickets.Creator();

    /**
     * Only request and response are checked. The ids, step lists and walletId may be null, and
     * count is stored as given with no range check.
     */
    public SISingleTickets(CDMWizzardNextStepRequest request, String operatorId, String favouriteTicketOperatorId, List<StepValue> valueSteps, List<StepValue> missesSteps, String walletId, int count, List<CDMWizzardStepResponse> response) {
        BuildFlags.checkNotNullParam(request, "request");
        BuildFlags.checkNotNullParam(response, "response");
        this.request = request;
        this.operatorId = operatorId;
        this.favouriteTicketOperatorId = favouriteTicketOperatorId;
        this.valueSteps = valueSteps;
        this.missesSteps = missesSteps;
        this.walletId = walletId;
        this.count = count;
        this.response = response;
    }

    // maska bitowa wskazuje parametry, które przyjmują wartości domyślne
    public SISingleTickets(CDMWizzardNextStepRequest request, String operatorId, String favouriteTicketOperatorId, List valueSteps, List missesSteps, String walletId, int count, List response, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4, 8, 16 and 32 turn operatorId, favouriteTicketOperatorId, valueSteps,
        // missesSteps and walletId into null, and bit 64 sets count to 1. Example: mask 64 keeps
        // every passed reference but sets count to 1 regardless of the count argument; mask 0
        // takes all arguments as passed.
        this(request, (mask & 2) != 0 ? null : operatorId, (mask & 4) != 0 ? null : favouriteTicketOperatorId, (mask & 8) != 0 ? null : valueSteps, (mask & 16) != 0 ? null : missesSteps, (mask & 32) != 0 ? null : walletId, (mask & 64) != 0 ? 1 : count, response);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getFavouriteTicketOperatorId() {
        return this.favouriteTicketOperatorId;
    }

    public final List<StepValue> getMissesSteps() {
        return this.missesSteps;
    }

    public final String getOperatorId() {
        return this.operatorId;
    }

    public final CDMWizzardNextStepRequest getRequest() {
        return this.request;
    }

    public final List<CDMWizzardStepResponse> getResponse() {
        return this.response;
    }

    public final List<StepValue> getValueSteps() {
        return this.valueSteps;
    }

    public final String getWalletId() {
        return this.walletId;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * Request is the only reference field with a setter. It passes through the same null check as
     * in the constructor, so writeToParcel can still write it without a marker.
     */
    public final void setRequest(CDMWizzardNextStepRequest request) {
        BuildFlags.checkNotNullParam(request, "<set-?>");
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        // Written first and with no presence marker, so the reader starts with
        // CDMWizzardNextStepRequest.CREATOR.
        this.request.writeToParcel(parcel, i);
        parcel.writeString(this.operatorId);
        parcel.writeString(this.favouriteTicketOperatorId);
        List<StepValue> valueSteps = this.valueSteps;
        // Null is encoded as a lone 0. A list goes to the helper, which must write the nonzero
        // flag and the size that createFromParcel reads before the elements.
        if (valueSteps == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = PaymentUtils.writeIntAndListSize(parcel, 1, valueSteps);
            while (iterator.hasNext()) {
                ((StepValue) iterator.next()).writeToParcel(parcel, i);
            }
        }
        List<StepValue> missesSteps = this.missesSteps;
        if (missesSteps == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = PaymentUtils.writeIntAndListSize(parcel, 1, missesSteps);
            while (iterator.hasNext()) {
                ((StepValue) iterator.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.walletId);
        // Count sits between walletId and the response list, and the reader takes it from the same
        // position.
        parcel.writeInt(this.count);
        Iterator iterator = PaymentUtils.writeListSize(this.response, parcel);
        while (iterator.hasNext()) {
            // Each response element gets a 0 marker when null, or a 1 followed by its own data, so
            // null entries are kept in place.
            CDMWizzardStepResponse stepResponse = (CDMWizzardStepResponse) iterator.next();
            if (stepResponse == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                stepResponse.writeToParcel(parcel, i);
            }
        }
    }


    public static final class Creator implements android.os.Parcelable.Creator<SISingleTickets> {
        @Override
        public final SISingleTickets createFromParcel(Parcel parcel) {
            ArrayList<StepValue> valueSteps;
            ArrayList<StepValue> missesSteps;
            BuildFlags.checkNotNullParam(parcel, "parcel");
            CDMWizzardNextStepRequest request = CDMWizzardNextStepRequest.CREATOR.createFromParcel(parcel);
            String operatorId = parcel.readString();
            String favouriteTicketOperatorId = parcel.readString();
            // A 0 restores a null list. Otherwise the next int is the element count, and the
            // helper loop reads that many StepValue items.
            if (parcel.readInt() == 0) {
                valueSteps = null;
            } else {
                int valueStepsSize = parcel.readInt();
                valueSteps = new ArrayList<>(valueStepsSize);
                // helper czyta jeden element do listy i zwraca kolejny indeks
                for (int index = 0; index != valueStepsSize; index = PaymentUtils.addParcelableAndSum(StepValue.CREATOR, parcel, valueSteps, index, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                missesSteps = null;
            } else {
                int missesStepsSize = parcel.readInt();
                missesSteps = new ArrayList<>(missesStepsSize);
                for (int index = 0; index != missesStepsSize; index = PaymentUtils.addParcelableAndSum(StepValue.CREATOR, parcel, missesSteps, index, 1)) {
                }
            }
            String walletId = parcel.readString();
            int count = parcel.readInt();
            // The response list is always rebuilt, and is empty when its size is 0, because the
            // writer gives it no null flag.
            int responseSize = parcel.readInt();
            ArrayList<CDMWizzardStepResponse> response = new ArrayList<>(responseSize);
            for (int index = 0; index != responseSize; index++) {
                response.add(parcel.readInt() == 0 ? null : CDMWizzardStepResponse.CREATOR.createFromParcel(parcel));
            }
            // Rebuilding through the main constructor applies its null checks on request and
            // response again.
            return new SISingleTickets(request, operatorId, favouriteTicketOperatorId, valueSteps, missesSteps, walletId, count, response);
        }

        @Override
        public final SISingleTickets[] newArray(int i) {
            return new SISingleTickets[i];
        }
    }
}
