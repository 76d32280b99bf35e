/*
 * Holds one planned journey made of ordered stages, and lets it cross Android process and
 * component boundaries as a Parcelable. The time checks parse the start or end string with the
 * pattern "yyyy-MM-dd HH:mm:ss" and compare it with the current time from DateUtils. The stop
 * names are filled only when findStopsName walks the stages, and they are not written to the
 * parcel. copy() makes a Gson round-trip copy with started reset, and writeToParcel and Creator
 * must keep the same field order.
 */
package pl.bralenor.mka.imka.response.planner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.ui.DateUtils
import pl.bralenor.mka.imka.enum_.TripStageStatusEnum
import com.google.gson.Gson
import java.util.Calendar

data class Journey(

    val duration: Long,
    val endTime: String,
    var stages: List<JourneyStage>,
    val startTime: String,
    val cost: Float? = null,
    var started: Boolean = false,
    val price: String? = null,
    val currency: String? = null,
    @SerializedName("buyTicketsGroups") val buyTicketsGroups: List<BuyTicketsGroupsItem?>? = null,
    @SerializedName("exTicketsGroups") val exTicketsGroups: List<BuyTicketsGroupsItem?>? = null
) : Parcelable {
    var firstStopName: String? = null
    var lastStopName: String? = null
    /**
     * Returns the seconds from the current minute to the parsed date, positive while it is still
     * ahead. For example, a date 3 minutes past the current minute gives 180000 ms, and 180 is
     * returned. The division truncates toward zero. Assigning calendar.time replaces every field,
     * so the parsed value keeps its own seconds.
     */
    fun calculateJourneyOffset(date: String, durationSeconds: Int): Int {
        val formatedTime = DateUtils.toDateTimeString(date)
        val calendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.time = DateUtils.parseDate(formatedTime, "yyyy-MM-dd HH:mm:ss")
        val durationMinutes = durationSeconds / 60

        // Seconds and milliseconds are cleared so that now falls on a whole minute.
        val now =
            DateUtils.toWarsawCalendar(Calendar.getInstance())
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)


        val offset = calendar.time.time - now.time.time
        return (offset / 1000).toInt()
    }

    /**
     * True while the current time is at or before startTime, with both compared in epoch
     * milliseconds.
     */
    fun checkIfIsNotToGo(): Boolean {
        val formatedTime = DateUtils.toDateTimeString(startTime)
        val startTimeCalendar = DateUtils.parseDate(formatedTime, "yyyy-MM-dd HH:mm:ss")
        val nowCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        return nowCalendar.time.time <= startTimeCalendar.time
    }

    /**
     * True while the current time is at or before endTime, which is the same comparison as
     * checkIfIsNotToGo.
     */
    fun checkIfNotToLate(): Boolean {
        val formattedTime = DateUtils.toDateTimeString(endTime)
        val endTimeCalendar = DateUtils.parseDate(formattedTime, "yyyy-MM-dd HH:mm:ss")
        val nowCalendar = DateUtils.toWarsawCalendar(Calendar.getInstance())
        return nowCalendar.time.time <= endTimeCalendar.time
    }


    /**
     * Stages go in size-first and without null markers, because the list itself is non-null. The
     * order here must match Creator.createFromParcel field for field, or every later read shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(duration)
        out.writeString(endTime)
        out.writeInt(stages.size)
        for (stage in stages) {
            stage.writeToParcel(out, flags)
        }
        out.writeString(startTime)
        // A 0/1 marker comes before the float, so that a null cost can be told apart from 0.0.
        if (cost != null) {
            out.writeInt(1)
            out.writeFloat(cost)
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (started) 1 else 0)
        out.writeString(price)
        out.writeString(currency)
        // There is an outer marker for the list itself, then the size, then a marker per item,
        // because both the list and its items may be null.
        if (buyTicketsGroups != null) {
            out.writeInt(1)
            out.writeInt(buyTicketsGroups.size)
            for (item in buyTicketsGroups) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        } else {
            out.writeInt(0)
        }
        if (exTicketsGroups != null) {
            out.writeInt(1)
            out.writeInt(exTicketsGroups.size)
            for (item in exTicketsGroups) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads the layout written by writeToParcel: size-prefixed lists, a 0/1 marker before each nullable value
    class Creator : Parcelable.Creator<Journey> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so the inline reads below
         * consume the parcel in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): Journey {
            val duration = parcel.readLong()
            // The `!!` throws if the parcel holds a null string here.
            val endTime = parcel.readString()!!
            val stagesSize = parcel.readInt()
            val stages = ArrayList<JourneyStage>(stagesSize)
            for (index in 0 until stagesSize) {
                stages.add(JourneyStage.CREATOR.createFromParcel(parcel))
            }
            return Journey(
                duration,
                endTime,
                stages,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                createTypedArrayList(parcel),
                createTypedArrayList2(parcel)
            )
        }

        /**
         * This reads the buyTicketsGroups block. createTypedArrayList2 reads the identical layout
         * for exTicketsGroups.
         */
        private fun createTypedArrayList(parcel: Parcel): ArrayList<BuyTicketsGroupsItem?>? =
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<BuyTicketsGroupsItem?>(size)
                for (index in 0 until size) {
                    arrayList.add(if (parcel.readInt() == 0) null else BuyTicketsGroupsItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }

        private fun createTypedArrayList2(parcel: Parcel): ArrayList<BuyTicketsGroupsItem?>? =
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<BuyTicketsGroupsItem?>(size)
                for (index in 0 until size) {
                    arrayList.add(if (parcel.readInt() == 0) null else BuyTicketsGroupsItem.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }

        override fun newArray(size: Int): Array<Journey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey> = Creator()
    }

    /**
     * Takes the origin name of the first stage that is not walk-and-wait. If there is no such
     * stage, firstStopName keeps its current value.
     */
    private fun findFirstStop() {
        for (stage in stages) {
            if (stage.isNotWalkAndWait) {
                firstStopName = stage.fromPlace.name
                break
            }
        }
    }

    /**
     * This is the mirror of findFirstStop: it scans from the end and uses the destination name.
     */
    private fun findLastStop() {
        for (stage in stages.reversed()) {
            if (stage.isNotWalkAndWait) {
                lastStopName = stage.toPlace.name
                break
            }
        }
    }

    fun checkIfJourneyIsInvalid(): Boolean {
        stages.forEach {
            if (it.status == TripStageStatusEnum.INVALID) return true
        }
        return false
    }

    /**
     * Returns false as soon as any operator group in buyTicketsGroups has a stage whose
     * transportType is not "WALK". The result is true when the list is null or empty, and null
     * items and groups are skipped.
     */
    fun checkIsOnlyWalkJourney(): Boolean {
        buyTicketsGroups?.forEach { buyTicketsItem ->
            buyTicketsItem?.operatorGroups?.forEach { operatorGroupsItem ->
                val isEveryStageWalk = operatorGroupsItem?.stages?.firstOrNull {
                    !it.transportType.equals(
                        "WALK"
                    )
                }
                if (isEveryStageWalk != null) return false
            }
        }
        return true
    }

    /**
     * Copies the journey by serializing it to JSON with Gson and parsing it back, so that nested
     * lists are rebuilt rather than shared. The copy is always marked as not started.
     */
    fun copy(): Journey {
        val serializedJourney = Gson().toJson(this)
        val newJourney = Gson().fromJson(serializedJourney, Journey::class.java)
        newJourney.started = false
        return newJourney
    }

    /**
     * This must run before firstStopName or lastStopName are read, because nothing else sets them.
     */
    fun findStopsName() {
        findFirstStop()
        findLastStop()
    }

    fun getStagesJson(): String {
        val stagesJson = Gson()
        return stagesJson.toJson(stages).toString()
    }

}
