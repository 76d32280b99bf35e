/*
 * Parcelable state for a recurring single-ticket purchase flow. It holds the day and time values
 * of its last run, the last wizard request, the operator, wallet and step lists, and the last
 * responses. Only day, dayName, dayOfYear and hoursMinutes can change after construction; the
 * other fields are final and keep the references passed in, lists included. writeToParcel lays the
 * fields out in a fixed order and Creator.createFromParcel reads them back in the same order, so
 * any field added or moved must be changed in both places at once.
 */
package pl.bralenor.mka.imka.entity.si;

import android.os.Parcel;
import android.os.Parcelable;

import app.injection2.PaymentUtils;

import proto.BuildFlags;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class SIPeriodCycleSingleTickets implements Parcelable {
    /*
    dzień uruchomienia SI tego typu
     */
    private Calendar day;
    /*
    dzień tygodnia
     */
    private int dayName;
    /*
    dzień roku
     */
    private int dayOfYear;
    /*
    ostatnia godzina uruchomienia SI tego typu
     */
    private int hoursMinutes;
    /*
    ostatni request
     */
    private final CDMWizzardNextStepRequest request;
    /*
    id operatora
     */
    private final String operatorId;
    /*
    opcjonalne id operatora z ulubionym biletem
     */
    private final String favouriteTicketOperatorId;
    /*
    kroki z wartościami
     */
    private final List<StepValue> valueSteps;
    /**
     * Second optional list of StepValue steps, parcelled the same way as valueSteps and restored
     * as null when it was null.
     */
    private final List<StepValue> missesSteps;
    /*
    id portfela
     */
    private final String walletId;
    /*
    ostatnia odpowiedź
     */
    private final List<CDMWizzardStepResponse> response;

    public static final android.os.Parcelable.Creator<SIPeriodCycleSingleTickets> CREATOR = new SIPeriodCycleSingleTickets.Creator();

    /**
     * Only day, request and response are checked with BuildFlags.checkNotNullParam. The ids, the
     * two step lists and walletId are stored as given and may be null; writeToParcel marks a null
     * step list with its own flag.
     */
    public SIPeriodCycleSingleTickets(Calendar day, CDMWizzardNextStepRequest request, String operatorId, String favouriteTicketOperatorId, List<StepValue> valueSteps, List<StepValue> missesSteps, String walletId, int dayName, int hoursMinutes, int dayOfYear, List<CDMWizzardStepResponse> response) {
        BuildFlags.checkNotNullParam(day, "day");
        BuildFlags.checkNotNullParam(request, "request");
        BuildFlags.checkNotNullParam(response, "response");
        this.day = day;
        this.request = request;
        this.operatorId = operatorId;
        this.favouriteTicketOperatorId = favouriteTicketOperatorId;
        this.valueSteps = valueSteps;
        this.missesSteps = missesSteps;
        this.walletId = walletId;
        this.dayName = dayName;
        this.hoursMinutes = hoursMinutes;
        this.dayOfYear = dayOfYear;
        this.response = response;
    }

    // maska bitowa wskazuje parametry, które przyjmują wartości domyślne
    public SIPeriodCycleSingleTickets(Calendar day, CDMWizzardNextStepRequest request, String operatorId, String favouriteTicketOperatorId, List valueSteps, List missesSteps, String walletId, int dayName, int hoursMinutes, int dayOfYear, List response, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 4, 8, 16, 32 and 64 null out operatorId, favouriteTicketOperatorId, valueSteps,
        // missesSteps and walletId, in that order. Day, request, the three ints and response have
        // no bit. Example: mask 48 sets bits 16 and 32, so both step lists become null while the
        // rest is taken as passed.
        this(day, request, (mask & 4) != 0 ? null : operatorId, (mask & 8) != 0 ? null : favouriteTicketOperatorId, (mask & 16) != 0 ? null : valueSteps, (mask & 32) != 0 ? null : missesSteps, (mask & 64) != 0 ? null : walletId, dayName, hoursMinutes, dayOfYear, response);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Calendar getDay() {
        return this.day;
    }

    public final int getDayName() {
        return this.dayName;
    }

    public final int getDayOfYear() {
        return this.dayOfYear;
    }

    public final String getFavouriteTicketOperatorId() {
        return this.favouriteTicketOperatorId;
    }

    public final int getHoursMinutes() {
        return this.hoursMinutes;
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

    public final void setDay(Calendar day) {
        BuildFlags.checkNotNullParam(day, "<set-?>");
        this.day = day;
    }

    public final void setDayName(int dayName) {
        this.dayName = dayName;
    }

    public final void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public final void setHoursMinutes(int hoursMinutes) {
        this.hoursMinutes = hoursMinutes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BuildFlags.checkNotNullParam(parcel, "out");
        // Calendar is Serializable, so the day goes through Java serialization and must be read
        // back with readSerializable and a cast.
        parcel.writeSerializable(this.day);
        // The request is written inline with no presence marker, which is why the constructor
        // requires it. The reader calls CDMWizzardNextStepRequest.CREATOR directly at this point.
        this.request.writeToParcel(parcel, i);
        parcel.writeString(this.operatorId);
        parcel.writeString(this.favouriteTicketOperatorId);
        List<StepValue> valueSteps = this.valueSteps;
        // A null list is written as a single 0. Otherwise the reader expects a nonzero flag and
        // then the size, which the helper must write before the elements are iterated. A list that
        // goes through the helper comes back as an ArrayList, empty if its size was 0.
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
        parcel.writeInt(this.dayName);
        parcel.writeInt(this.hoursMinutes);
        parcel.writeInt(this.dayOfYear);
        // The response list itself has no null flag, but each element gets its own 0 or 1 marker,
        // so null entries come back as nulls in the same place.
        Iterator iterator = PaymentUtils.writeListSize(this.response, parcel);
        while (iterator.hasNext()) {
            CDMWizzardStepResponse stepResponse = (CDMWizzardStepResponse) iterator.next();
            if (stepResponse == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                stepResponse.writeToParcel(parcel, i);
            }
        }
    }


    public static final class Creator implements android.os.Parcelable.Creator<SIPeriodCycleSingleTickets> {
        @Override
        public final SIPeriodCycleSingleTickets createFromParcel(Parcel parcel) {
            ArrayList<StepValue> valueSteps;
            ArrayList<StepValue> missesSteps;
            BuildFlags.checkNotNullParam(parcel, "parcel");
            // Reads must follow the write order exactly: day, request, operatorId,
            // favouriteTicketOperatorId, the two flagged lists, walletId, dayName, hoursMinutes,
            // dayOfYear and the response list.
            Calendar day = (Calendar) parcel.readSerializable();
            CDMWizzardNextStepRequest request = CDMWizzardNextStepRequest.CREATOR.createFromParcel(parcel);
            String operatorId = parcel.readString();
            String favouriteTicketOperatorId = parcel.readString();
            // Flag 0 means the list was null when written; any other value is followed by the
            // element count.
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
            int dayName = parcel.readInt();
            int hoursMinutes = parcel.readInt();
            int dayOfYear = parcel.readInt();
            // Response has no presence flag, so an ArrayList is always created, empty when the
            // size is 0. Each element is null when its marker is 0; otherwise
            // CDMWizzardStepResponse.CREATOR parses it.
            int responseSize = parcel.readInt();
            ArrayList<CDMWizzardStepResponse> response = new ArrayList<>(responseSize);
            for (int index = 0; index != responseSize; index++) {
                response.add(parcel.readInt() == 0 ? null : CDMWizzardStepResponse.CREATOR.createFromParcel(parcel));
            }
            return new SIPeriodCycleSingleTickets(day, request, operatorId, favouriteTicketOperatorId, valueSteps, missesSteps, walletId, dayName, hoursMinutes, dayOfYear, response);
        }

        @Override
        public final SIPeriodCycleSingleTickets[] newArray(int i) {
            return new SIPeriodCycleSingleTickets[i];
        }
    }
}
