/*
 * Holds one planned journey (id, start and end times, duration, cost, start offset and ordered
 * stages) plus several tmp fields, and carries it across an Android Parcel. writeToParcel and the
 * nested Creator must handle the fields in identical order: scalars, then stage count and stages,
 * then the tmp fields. getStartName and getEndName take display names from the outermost stages
 * that are neither walking nor waiting. The no-arg constructor routes through the mask
 * constructor, so a bare instance has a non-null stage list and pre-stage.
 */
package pl.bralenor.mka.imka.entity.planner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.injection2.PaymentUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.TransportType;

import kotlin.collections.CollectionsKt;

public final class PlannerJourney implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, so it must stay in
     * step with writeToParcel.
     */
    public static final Parcelable.Creator<PlannerJourney> CREATOR = new PlannerJourney.Creator();
    private long journeyId;
    private Calendar journeyStart;
    private Calendar journeyEnd;
    private int journeyTime;
    private float journeyCost;
    private int startOffset;
    private List<PlannerJourneyStage> stageList;

    /**
     * The tmp fields are parceled too, after the stages, and the mask constructor gives each one a
     * default when no value is passed.
     */
    private float tmpMinPrice;
    private String tmpEnd;
    private LatLng tmpTransportPosition;
    private PlannerJourneyStage tmpPreStage;
    private boolean tmpStarted;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is a contract with Creator.createFromParcel; any added, removed or
     * reordered field must change in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.journeyId);
        // The Calendars go through Java serialization, and the Creator casts them back from
        // readSerializable in this same order.
        parcel.writeSerializable(this.journeyStart);
        parcel.writeSerializable(this.journeyEnd);
        parcel.writeInt(this.journeyTime);
        parcel.writeFloat(this.journeyCost);
        parcel.writeInt(this.startOffset);
        // At this point the Creator reads an int count and then that many stages, so the stages
        // written below must follow it directly.
        Iterator writeListSize = PaymentUtils.writeListSize(this.stageList, parcel);
        while (writeListSize.hasNext()) {
            ((PlannerJourneyStage) writeListSize.next()).writeToParcel(parcel, i);
        }
        parcel.writeFloat(this.tmpMinPrice);
        parcel.writeString(this.tmpEnd);
        parcel.writeParcelable(this.tmpTransportPosition, i);
        // tmpPreStage is written without a presence flag and is always read back as a stage, so it
        // must be non-null here; the no-arg constructor supplies one.
        this.tmpPreStage.writeToParcel(parcel, i);
        // The boolean travels as 1 or 0, and the Creator maps any non-zero int back to true.
        parcel.writeInt(this.tmpStarted ? 1 : 0);
    }

    /**
     * Scans stages from last to first, skipping WALK and WAIT, and returns the last stop of the
     * first stage that has stops; stages with empty stop lists are passed over. E.g. [WALK, BUS
     * with stops A,B, WALK] gives "B", while only walking and waiting stages give "".
     */
    public final String getEndName() {
        for (PlannerJourneyStage plannerJourneyStage : (List<PlannerJourneyStage>) CollectionsKt.reversed(this.stageList)) {
            if (plannerJourneyStage.getStageTransportType() != TransportType.WALK && plannerJourneyStage.getStageTransportType() != TransportType.WAIT) {
                Iterator it = CollectionsKt.reversed(plannerJourneyStage.getStopList()).iterator();
                if (it.hasNext()) {
                    return ((PlannerJourneyStop) it.next()).getName();
                }
            }
        }
        return "";
    }

    public final float getJourneyCost() {
        return this.journeyCost;
    }

    public final Calendar getJourneyEnd() {
        return this.journeyEnd;
    }

    public final long getJourneyId() {
        return this.journeyId;
    }

    public final Calendar getJourneyStart() {
        return this.journeyStart;
    }

    public final int getJourneyTime() {
        return this.journeyTime;
    }

    public final List<PlannerJourneyStage> getStageList() {
        return this.stageList;
    }

    /**
     * Mirrors getEndName from the front: the first stop of the first non-WALK, non-WAIT stage that
     * has stops. So [WALK, BUS A,B, WALK] gives "A", or "" if no stage qualifies.
     */
    public final String getStartName() {
        for (PlannerJourneyStage plannerJourneyStage : this.stageList) {
            if (plannerJourneyStage.getStageTransportType() != TransportType.WALK && plannerJourneyStage.getStageTransportType() != TransportType.WAIT) {
                Iterator<PlannerJourneyStop> it = plannerJourneyStage.getStopList().iterator();
                if (it.hasNext()) {
                    return it.next().getName();
                }
            }
        }
        return "";
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final String getTmpEnd() {
        return this.tmpEnd;
    }

    public final float getTmpMinPrice() {
        return this.tmpMinPrice;
    }

    public final PlannerJourneyStage getTmpPreStage() {
        return this.tmpPreStage;
    }

    public final boolean getTmpStarted() {
        return this.tmpStarted;
    }

    public final LatLng getTmpTransportPosition() {
        return this.tmpTransportPosition;
    }

    public final void setJourneyCost(float journeyCost) {
        this.journeyCost = journeyCost;
    }

    public final void setJourneyEnd(Calendar journeyEnd) {
        this.journeyEnd = journeyEnd;
    }

    public final void setJourneyId(long journeyId) {
        this.journeyId = journeyId;
    }

    public final void setJourneyStart(Calendar journeyStart) {
        this.journeyStart = journeyStart;
    }

    public final void setJourneyTime(int journeyTime) {
        this.journeyTime = journeyTime;
    }

    public final void setStageList(List<PlannerJourneyStage> stageList) {
        this.stageList = stageList;
    }

    public final void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public final void setTmpEnd(String tmpEnd) {
        this.tmpEnd = tmpEnd;
    }

    public final void setTmpMinPrice(float tmpMinPrice) {
        this.tmpMinPrice = tmpMinPrice;
    }

    public final void setTmpPreStage(PlannerJourneyStage tmpPreStage) {
        this.tmpPreStage = tmpPreStage;
    }

    public final void setTmpStarted(boolean tmpStarted) {
        this.tmpStarted = tmpStarted;
    }

    public final void setTmpTransportPosition(LatLng tmpTransportPosition) {
        this.tmpTransportPosition = tmpTransportPosition;
    }

    public PlannerJourney(long journeyId, Calendar journeyStart, Calendar journeyEnd, int journeyTime, float journeyCost, int startOffset, List<PlannerJourneyStage> stageList, float tmpMinPrice, String tmpEnd, LatLng tmpTransportPosition, PlannerJourneyStage tmpPreStage, boolean tmpStarted) {
        this.journeyId = journeyId;
        this.journeyStart = journeyStart;
        this.journeyEnd = journeyEnd;
        this.journeyTime = journeyTime;
        this.journeyCost = journeyCost;
        this.startOffset = startOffset;
        this.stageList = stageList;
        this.tmpMinPrice = tmpMinPrice;
        this.tmpEnd = tmpEnd;
        this.tmpTransportPosition = tmpTransportPosition;
        this.tmpPreStage = tmpPreStage;
        this.tmpStarted = tmpStarted;
    }

    // Each bit of mask selects the default value for the matching parameter
    public PlannerJourney(long journeyId, Calendar journeyStart, Calendar journeyEnd, int journeyTime, float journeyCost, int startOffset, List stageList, float tmpMinPrice, String tmpEnd, LatLng tmpTransportPosition, PlannerJourneyStage tmpPreStage, boolean tmpStarted, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 64 replaces only stageList with CollectionsKt.emptyList(); mask 1024 builds
        // a new stage on each call, so journeys never share a default stage.
        this((mask & 1) != 0 ? 0 : journeyId, (mask & 2) != 0 ? null : journeyStart, (mask & 4) != 0 ? null : journeyEnd, (mask & 8) != 0 ? 0 : journeyTime, (mask & 16) != 0 ? 0 : journeyCost, (mask & 32) != 0 ? 0 : startOffset, (mask & 64) != 0 ? CollectionsKt.emptyList() : stageList, (mask & 128) != 0 ? 19.99f : tmpMinPrice, (mask & 256) != 0 ? "10:00" : tmpEnd, (mask & 512) != 0 ? new LatLng(50.048073d, 19.929375d) : tmpTransportPosition, (mask & 1024) != 0 ? new PlannerJourneyStage() : tmpPreStage, (mask & 2048) != 0 ? false : tmpStarted);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public static final class Creator implements Parcelable.Creator<PlannerJourney> {
        @Override
        public final PlannerJourney createFromParcel(Parcel parcel) {
            long readLong = parcel.readLong();
            Calendar calendar = (Calendar) parcel.readSerializable();
            Calendar calendar2 = (Calendar) parcel.readSerializable();
            int readInt = parcel.readInt();
            float readFloat = parcel.readFloat();
            int readInt2 = parcel.readInt();
            // This is the stage count written ahead of the stages; it also sizes the list.
            int readInt3 = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt3);
            int index = 0;
            // Each call's return value becomes the next index, and the loop stops only when it
            // equals the count exactly.
            while (index != readInt3) {
                index = PaymentUtils.addParcelableAndSum(PlannerJourneyStage.CREATOR, parcel, arrayList, index, 1);
            }
            // Java evaluates arguments left to right, so the tmp fields are read in their write
            // order: min price, end, position, pre-stage, then the started flag.
            return new PlannerJourney(readLong, calendar, calendar2, readInt, readFloat, readInt2, arrayList, parcel.readFloat(), parcel.readString(), (LatLng) parcel.readParcelable(PlannerJourney.class.getClassLoader()), PlannerJourneyStage.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
        }

        @Override
        public final PlannerJourney[] newArray(int i) {
            return new PlannerJourney[i];
        }
    }

    /**
     * Mask 4095 has all twelve low bits set, so every field takes its default and the nulls and
     * zeros passed here are ignored. The result has an empty stage list, min price 19.99, end
     * "10:00", a fixed position, a fresh pre-stage and started false.
     */
    public PlannerJourney() {
        this(0, null, null, 0, 0.0f, 0, null, 0.0f, null, null, null, false, 4095, null);
    }
}
